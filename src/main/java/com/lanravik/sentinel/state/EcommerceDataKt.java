package com.lanravik.sentinel.state;

import com.airbnb.epoxy.a0_2;
import com.lanravik.network.model.EcommerceListResponse;

import java.util.ArrayList;
import java.util.List;

public final class EcommerceDataKt {
    /**
     * Four fixed entries, each built with nulls in the third and sixth places and 4 in the fifth.
     */
    private static final List<EcommerceListResponse> ecommerceList = a0_2.p(new EcommerceListResponse[]{new EcommerceListResponse("FLPKT", "Flipkart", null, 2131230888, 4, null), new EcommerceListResponse("AMAZN", "Amazon", null, 2131230827, 4, null), new EcommerceListResponse("MYTA", "Myntra", null, 2131231101, 4, null), new EcommerceListResponse("SWGY", "Swiggy", null, 2131231139, 4, null)});

    /**
     * Each call builds a new list, so a caller that adds or removes codes affects only its own
     * copy.
     */
    public static final ArrayList<String> geStateList() {
        return new ArrayList<String>() {
            {
                this.add("AP");
                this.add("AR");
                this.add("BR");
                this.add("CG");
                this.add("CH");
                this.add("DD");
                this.add("DL");
                this.add("DN");
                this.add("GA");
                this.add("GJ");
                this.add("HP");
                this.add("HR");
                this.add("JH");
                this.add("JK");
                this.add("KA");
                this.add("KL");
                this.add("LD");
                this.add("MH");
                this.add("ML");
                this.add("MN");
                this.add("MP");
                this.add("MZ");
                this.add("NL");
                this.add("OD");
                this.add("OR");
                this.add("PB");
                this.add("PY");
                this.add("RJ");
                this.add("SK");
                this.add("TN");
                this.add("TS");
                this.add("TR");
                this.add("UP");
                this.add("UK");
                this.add("WB");
            }

            // These String overloads sit beside the Object versions inherited from ArrayList and
            // only delegate to them, so results match plain ArrayList behaviour.
            public boolean contains(String element) {
                return super.contains(element);
            }

            public int indexOf(String element) {
                return super.indexOf(element);
            }

            public int lastIndexOf(String element) {
                return super.lastIndexOf(element);
            }

            public boolean remove(String element) {
                return super.remove(element);
            }

            @Override
            public int size() {
                return super.size();
            }
        };
    }

    public static final List<EcommerceListResponse> getEcommerceList() {
        return ecommerceList;
    }
}
