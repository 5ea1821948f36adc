/*
 * A city-list payload that arrives split into one list per initial letter, A through Z, plus a
 * separate list and a total count. getAllCityDataList flattens the 26 letter buckets into one list
 * in alphabetical order. It uses check to treat missing buckets as empty and to stamp each bean
 * with its bucket letter.
 */
package com.ralvadex.libcommon.locate.model;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CommonCityBeanResponse {
    public List<CommonCityBean> A;
    public List<CommonCityBean> B;
    public List<CommonCityBean> C;
    public List<CommonCityBean> D;
    public List<CommonCityBean> E;
    public List<CommonCityBean> F;
    public List<CommonCityBean> G;
    public List<CommonCityBean> H;
    public List<CommonCityBean> I;
    public List<CommonCityBean> J;
    public List<CommonCityBean> K;
    public List<CommonCityBean> L;
    public List<CommonCityBean> M;
    public List<CommonCityBean> N;
    public List<CommonCityBean> O;
    public List<CommonCityBean> P;
    public List<CommonCityBean> Q;
    public List<CommonCityBean> R;
    public List<CommonCityBean> S;
    public List<CommonCityBean> T;
    public List<CommonCityBean> U;
    public List<CommonCityBean> V;
    public List<CommonCityBean> W;
    public List<CommonCityBean> X;
    public List<CommonCityBean> Y;
    public List<CommonCityBean> Z;
    /**
     * Not read by getAllCityDataList; neither is total.
     */
    public List<CommonCityBean> list;
    public int total;

    /**
     * Example: A holds 2 beans, B is null and C holds 1; the result has 3 beans, A's two first
     * with initial "A", then C's with "C". A new list is returned on each call.
     */
    public List<CommonCityBean> getAllCityDataList() {
        List<CommonCityBean> result = new ArrayList<>();
        result.addAll(check(A, "A"));
        result.addAll(check(B, "B"));
        result.addAll(check(C, "C"));
        result.addAll(check(D, "D"));
        result.addAll(check(E, "E"));
        result.addAll(check(F, "F"));
        result.addAll(check(G, "G"));
        result.addAll(check(H, "H"));
        result.addAll(check(I, "I"));
        result.addAll(check(J, "J"));
        result.addAll(check(K, "K"));
        result.addAll(check(L, "L"));
        result.addAll(check(M, "M"));
        result.addAll(check(N, "N"));
        result.addAll(check(O, "O"));
        result.addAll(check(P, "P"));
        result.addAll(check(Q, "Q"));
        result.addAll(check(R, "R"));
        result.addAll(check(S, "S"));
        result.addAll(check(T, "T"));
        result.addAll(check(U, "U"));
        result.addAll(check(V, "V"));
        result.addAll(check(W, "W"));
        result.addAll(check(X, "X"));
        result.addAll(check(Y, "Y"));
        result.addAll(check(Z, "Z"));
        return result;
    }

    private List<CommonCityBean> check(List<CommonCityBean> list, String initial) {
        if (list == null) {
            // Substitutes an empty list so addAll never gets null; the field itself stays null.
            list = new ArrayList<>();
        } else {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Mutates the shared beans in place, overwriting any initial they already had.
                list.get(i).initial = initial;
            }
        }
        return list;
    }
}
