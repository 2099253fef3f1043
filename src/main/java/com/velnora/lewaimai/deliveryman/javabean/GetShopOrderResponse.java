/*
 * Serializable response whose data combines a CountInfo of three count strings with rows of
 * ShopOrder entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetShopOrderResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public ShopOrderInfo data;

    public class ShopOrderInfo implements Serializable{
        public CountInfo statistics_num;
        public ArrayList<ShopOrder> rows;
    }

    /**
     * A separate type from the CountInfo in GetTuanCanResponse, even though the fields are
     * identical.
     */
    public class CountInfo implements Serializable{
        public String open_count;
        public String picking_count;
        public String arriving_count;
    }

    public class ShopOrder implements Serializable{
        public String shop_id;
        public String shop_name;
        /**
         * num is a per-shop count kept as a string, and nothing here checks it against the totals
         * in CountInfo.
         */
        public String num;
        public String tc_shop_id;
    }


}
