package com.velnora.lewaimai.deliveryman.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the sales and charge blocks are mapped; other keys in the documented response are ignored
 * when the JSON is parsed.
 */
public class TakeStatisResponse {

    /**
     *
     {
     "errcode": "0",
     "errmsg": "",
     "data": {
     "delivery": {
     "take": "",
     "send": ""
     },
     "sales": {
     "rmb_total_income": "",	//实收总计 = 菜品+包装+配送+附加 - 优惠-退单赔付
     "promotion_total": "",	//优惠合计
     "food_total": "",	    //菜品合计
     "delivery_total": "",	//配送费合计
     "addservice_total": "",//附加费合计
     "dabao_money_total": "",//包装费合计
     "rechive_total" : "", //退单总赔付
     }，
     //按菜品分组的byItemRows
     "byItemRows": [
     {
     sales: "",  //菜品名称
     order_count: "", //订单数量
     sales_count:"", //	商品数量
     total_money:"", //菜品总价
     total_percent:""//	菜品占比
     }
     ...
     ],
     "byItemTotal": {
     "count": "",	//订单数量总计
     "quantity": "",	//商品数量总计
     "money": ""	//菜品总价总计
     },
     //按菜品分组的byTypeRows
     "byTypeRows": [
     {
     "dish_class": "",//	商品类别名称
     "order_count": "",//订单数量
     "sales_count": "",//销量
     "category_total": "",//销售总额
     "category_proportion": "",//占比
     }
     ...
     ],
     "byTypeTotal": {
     "sales_count": "",			//商品数量总计
     "category_total": "",		//销售总额总计
     "category_proportion": ""	//占比总计
     }
     "charge": {
     "rows": {[
     "charge_type": "",//收款方式
     "total" : ""//金额
     ]}
     "total"："",
     }
     }

     */

    public String errcode;
    public String errmsg;
    public TakeStatisData data;

    /**
     * In the sample, 15.80 + 1 + 5 + 4.4 - 0.10 = 26.10, shown as 26, and rechive_total is not
     * subtracted despite the outer formula.
     */
    public class TakeStatisData {


        /**
         * promotion_total : 0.10	优惠合计
         * food_total : 15.80		菜品合计
         * delivery_total : 5		配送费合计
         * addservice_total : 4.4 附加费合计 Add
         * dabao_money_total : 1   包装费合计
         * rechive_total : 1.1     退单赔付总计
         * rmb_total_income : 26	实收总计 = 菜品合计 + 包装费合计 + 配送费合计 + 附加费合计 - 优惠合计
         */

        public SalesStatis sales;

        /**
         * rows : [{"charge_type":"在线支付","total":"15"},{"charge_type":"现金","total":"10"}]
         * total : 25
         */

        public ChargeStatis charge;

    }

    /**
     * total holds the server's rmb_total_income.
     */
    public class SalesStatis implements Serializable {
        @SerializedName("rmb_total_income")
        public String total;        //实收总计
        public String promotion_total;  //优惠合计
        public String food_total;      //菜品合计
        public String delivery_total;   //配送费合计
        public String addservice_total;// 附加费合计
        public String dabao_money_total;// 包装费合计
        public String rechive_total;   //退单赔付
        public String order_field_fee_total;// 订单自定义字段费用合计

    }

    /**
     * Sample rows 15 + 10 give total 25; both are strings and are not summed by this class.
     */
    public class ChargeStatis implements Serializable {
        public String total;
        public ArrayList<SaleType> rows;

        public class SaleType {
            /**
             * charge_type : 在线支付
             * total : 15
             */

            public String charge_type;
            public String total;

        }
    }


}
