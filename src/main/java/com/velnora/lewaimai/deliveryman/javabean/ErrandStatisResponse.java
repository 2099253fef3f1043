/*
 * Response with an errcode/errmsg pair and a statistics record of six string amounts plus rows of
 * TypeFee.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class ErrandStatisResponse {
    public String errcode;
    public String errmsg;
    public ErrandStatisData data;

    public class ErrandStatisData{
        public String total_service;
        public String serviceprice;
        public String tip;
        public String amount_special;
        public String shop_price;
        public String gexing_fee;
        public ArrayList<TypeFee> rows;
    }

    /**
     * TypeFee sits beside ErrandStatisData, not inside it; each row pairs a charge_type with a
     * total string.
     */
    public class TypeFee{
        public String charge_type;
        public String total;
    }
}
