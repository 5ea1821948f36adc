/*
 * Orders brand beans by their initial, putting "#" before every other initial and "@" after all of
 * them. All other initials use String.compareTo.
 */
package com.ralvadex.carmodel.widget;

import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.Comparator;

public class BrandListComparator implements Comparator {
    public BrandListComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return this.compareBrands((BrandListBean) o1, (BrandListBean) o2);
    }

    public int compareBrands(BrandListBean brand1, BrandListBean brand2) {
        if (brand1.initial.equals(brand2.initial)) {
            return 0;
        }
        // Both initials must be non-null. For example, "@" against "B" gives 1 and "#" against "B"
        // gives -1, so "#" leads the sorted list and "@" trails it.
        if (!brand1.initial.equals("@") && !brand2.initial.equals("#")) {
            return !brand1.initial.equals("#") && !brand2.initial.equals("@") ? brand1.initial.compareTo(brand2.initial) : -1;
        } else {
            return 1;
        }
    }
}
