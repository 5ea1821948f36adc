/*
 * Groups car brands by capital letter A to Z: MasterListBean keeps one list of TaoCheBrandBean per
 * letter, CharListBean keeps one string per letter, and the outer bean holds one of each. Both
 * nested classes use the same 26 letter names, so a caller fetches a letter's brands and its
 * string through the matching getA, getB and so on. Every accessor returns or stores the exact
 * reference it is given, with no copying and no checks, so any field that was never set reads as
 * null.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheBrandListResponseBean {

    /**
     * Per-letter strings; null until setCharList runs, and nothing here keeps them consistent with
     * msterList.
     */
    private CharListBean charList;

    /**
     * Per-letter brand lists; the field and its accessors are spelled msterList, so readers must
     * call getMsterList.
     */
    private MasterListBean msterList;

    /**
     * Returns the stored object itself, so edits made through it change this response.
     */
    public CharListBean getCharList() {
        return charList;
    }

    public void setCharList(CharListBean charList) {
        this.charList = charList;
    }

    /**
     * Returns null when the letter groups were never set, so check the result before calling a
     * letter getter on it.
     */
    public MasterListBean getMsterList() {
        return msterList;
    }

    public void setMsterList(MasterListBean msterList) {
        this.msterList = msterList;
    }

    /**
     * Has exactly 26 list fields, one for each letter A to Z and none for digits or other
     * initials, so a brand whose initial lies outside A–Z has no slot here. The fields are
     * independent: a letter can be null if never set or an empty list if set that way, and a
     * caller walking all letters must handle both.
     */
    public static class MasterListBean {

        /**
         * Brands under A; nothing checks that each TaoCheBrandBean's firstChar matches the letter
         * of the list that holds it.
         */
        private List<TaoCheBrandBean> A;
        private List<TaoCheBrandBean> B;
        private List<TaoCheBrandBean> C;
        private List<TaoCheBrandBean> D;
        private List<TaoCheBrandBean> E;
        private List<TaoCheBrandBean> F;
        private List<TaoCheBrandBean> G;
        private List<TaoCheBrandBean> H;
        private List<TaoCheBrandBean> I;
        private List<TaoCheBrandBean> J;
        private List<TaoCheBrandBean> K;
        private List<TaoCheBrandBean> L;
        private List<TaoCheBrandBean> M;
        private List<TaoCheBrandBean> N;
        private List<TaoCheBrandBean> O;
        private List<TaoCheBrandBean> P;
        private List<TaoCheBrandBean> Q;
        private List<TaoCheBrandBean> R;
        private List<TaoCheBrandBean> S;
        private List<TaoCheBrandBean> T;
        private List<TaoCheBrandBean> U;
        private List<TaoCheBrandBean> V;
        private List<TaoCheBrandBean> W;
        private List<TaoCheBrandBean> X;
        private List<TaoCheBrandBean> Y;
        private List<TaoCheBrandBean> Z;

        /**
         * Returns the list reference itself, so adding or removing brands through it changes this
         * bean.
         */
        public List<TaoCheBrandBean> getA() {
            return A;
        }

        /**
         * Stores the given list without copying; changes the caller later makes to that list show
         * up here.
         */
        public void setA(List<TaoCheBrandBean> A) {
            this.A = A;
        }

        public List<TaoCheBrandBean> getB() {
            return B;
        }

        public void setB(List<TaoCheBrandBean> B) {
            this.B = B;
        }

        public List<TaoCheBrandBean> getC() {
            return C;
        }

        public void setC(List<TaoCheBrandBean> C) {
            this.C = C;
        }

        public List<TaoCheBrandBean> getD() {
            return D;
        }

        public void setD(List<TaoCheBrandBean> D) {
            this.D = D;
        }

        public List<TaoCheBrandBean> getE() {
            return E;
        }

        public void setE(List<TaoCheBrandBean> E) {
            this.E = E;
        }

        public List<TaoCheBrandBean> getF() {
            return F;
        }

        public void setF(List<TaoCheBrandBean> F) {
            this.F = F;
        }

        public List<TaoCheBrandBean> getG() {
            return G;
        }

        public void setG(List<TaoCheBrandBean> G) {
            this.G = G;
        }

        public List<TaoCheBrandBean> getH() {
            return H;
        }

        /**
         * Stores under H even though the parameter is a lowercase h; setJ, setN and setP take
         * lowercase parameters in the same way.
         */
        public void setH(List<TaoCheBrandBean> h) {
            this.H = h;
        }

        public List<TaoCheBrandBean> getI() {
            return I;
        }

        public void setI(List<TaoCheBrandBean> I) {
            this.I = I;
        }

        public List<TaoCheBrandBean> getJ() {
            return J;
        }

        public void setJ(List<TaoCheBrandBean> j) {
            this.J = j;
        }

        public List<TaoCheBrandBean> getK() {
            return K;
        }

        public void setK(List<TaoCheBrandBean> K) {
            this.K = K;
        }

        public List<TaoCheBrandBean> getL() {
            return L;
        }

        public void setL(List<TaoCheBrandBean> L) {
            this.L = L;
        }

        public List<TaoCheBrandBean> getM() {
            return M;
        }

        public void setM(List<TaoCheBrandBean> M) {
            this.M = M;
        }

        public List<TaoCheBrandBean> getN() {
            return N;
        }

        public void setN(List<TaoCheBrandBean> n) {
            this.N = n;
        }

        public List<TaoCheBrandBean> getO() {
            return O;
        }

        public void setO(List<TaoCheBrandBean> O) {
            this.O = O;
        }

        public List<TaoCheBrandBean> getP() {
            return P;
        }

        public void setP(List<TaoCheBrandBean> p) {
            this.P = p;
        }

        public List<TaoCheBrandBean> getQ() {
            return Q;
        }

        public void setQ(List<TaoCheBrandBean> Q) {
            this.Q = Q;
        }

        public List<TaoCheBrandBean> getR() {
            return R;
        }

        public void setR(List<TaoCheBrandBean> R) {
            this.R = R;
        }

        public List<TaoCheBrandBean> getS() {
            return S;
        }

        public void setS(List<TaoCheBrandBean> S) {
            this.S = S;
        }

        public List<TaoCheBrandBean> getT() {
            return T;
        }

        public void setT(List<TaoCheBrandBean> T) {
            this.T = T;
        }

        public List<TaoCheBrandBean> getU() {
            return U;
        }

        public void setU(List<TaoCheBrandBean> U) {
            this.U = U;
        }

        public List<TaoCheBrandBean> getV() {
            return V;
        }

        public void setV(List<TaoCheBrandBean> V) {
            this.V = V;
        }

        public List<TaoCheBrandBean> getW() {
            return W;
        }

        public void setW(List<TaoCheBrandBean> W) {
            this.W = W;
        }

        public List<TaoCheBrandBean> getX() {
            return X;
        }

        public void setX(List<TaoCheBrandBean> X) {
            this.X = X;
        }

        public List<TaoCheBrandBean> getY() {
            return Y;
        }

        public void setY(List<TaoCheBrandBean> Y) {
            this.Y = Y;
        }

        /**
         * Last of the 26 letter getters; there is no indexed access, so covering A to Z means
         * calling each getter in turn.
         */
        public List<TaoCheBrandBean> getZ() {
            return Z;
        }

        public void setZ(List<TaoCheBrandBean> Z) {
            this.Z = Z;
        }
    }

    /**
     * Holds one string per letter A to Z, named like MasterListBean's lists so that one letter
     * selects both; each string is kept exactly as given and is never parsed here.
     */
    public static class CharListBean {
        /**
         * Pairs with MasterListBean's A by name only; nothing links the two objects.
         */
        private String A;
        private String B;
        private String C;
        private String D;
        private String E;
        private String F;
        private String G;
        private String H;
        private String I;
        private String J;
        private String K;
        private String L;
        private String M;
        private String N;
        private String O;
        private String P;
        private String Q;
        private String R;
        private String S;
        private String T;
        private String U;
        private String V;
        private String W;
        private String X;
        private String Y;
        private String Z;

        /**
         * Returns the raw string or null, with no fallback to the letter itself.
         */
        public String getA() {
            return A;
        }

        public void setA(String A) {
            this.A = A;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getC() {
            return C;
        }

        public void setC(String C) {
            this.C = C;
        }

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getE() {
            return E;
        }

        public void setE(String E) {
            this.E = E;
        }

        public String getF() {
            return F;
        }

        public void setF(String F) {
            this.F = F;
        }

        public String getG() {
            return G;
        }

        public void setG(String G) {
            this.G = G;
        }

        public String getH() {
            return H;
        }

        public void setH(String h) {
            this.H = h;
        }

        public String getI() {
            return I;
        }

        public void setI(String I) {
            this.I = I;
        }

        public String getJ() {
            return J;
        }

        public void setJ(String j) {
            this.J = j;
        }

        public String getK() {
            return K;
        }

        public void setK(String K) {
            this.K = K;
        }

        public String getL() {
            return L;
        }

        public void setL(String L) {
            this.L = L;
        }

        public String getM() {
            return M;
        }

        public void setM(String M) {
            this.M = M;
        }

        public String getN() {
            return N;
        }

        public void setN(String n) {
            this.N = n;
        }

        public String getO() {
            return O;
        }

        public void setO(String O) {
            this.O = O;
        }

        public String getP() {
            return P;
        }

        public void setP(String p) {
            this.P = p;
        }

        public String getQ() {
            return Q;
        }

        public void setQ(String Q) {
            this.Q = Q;
        }

        public String getR() {
            return R;
        }

        public void setR(String R) {
            this.R = R;
        }

        public String getS() {
            return S;
        }

        public void setS(String S) {
            this.S = S;
        }

        public String getT() {
            return T;
        }

        public void setT(String T) {
            this.T = T;
        }

        public String getU() {
            return U;
        }

        public void setU(String U) {
            this.U = U;
        }

        public String getV() {
            return V;
        }

        public void setV(String V) {
            this.V = V;
        }

        public String getW() {
            return W;
        }

        public void setW(String W) {
            this.W = W;
        }

        public String getX() {
            return X;
        }

        public void setX(String X) {
            this.X = X;
        }

        public String getY() {
            return Y;
        }

        public void setY(String Y) {
            this.Y = Y;
        }

        /**
         * Final letter; as with MasterListBean, a caller covering every letter must call all 26
         * getters.
         */
        public String getZ() {
            return Z;
        }

        public void setZ(String Z) {
            this.Z = Z;
        }
    }
}
