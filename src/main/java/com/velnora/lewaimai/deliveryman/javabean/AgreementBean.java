/*
 * Holds a response that inherits BaseBean's four error fields and adds one data record of twelve
 * string fields.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class AgreementBean extends BaseBean {
    public AgreementData data;
    /**
     * Static nested, so an AgreementData can be created without an AgreementBean instance.
     */
    public static class AgreementData {

        public String id;
        public String admin_id;
        public String user_protocol;
        public String user_privacy_policy;
        public String name;
        public String logo;
        public String brand_icon;
        public String phone;
        public String qq;
        public String status;
        public String pay;
        public String shop_id;

    }
}
