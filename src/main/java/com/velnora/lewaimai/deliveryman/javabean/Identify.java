/*
 * Serializable record of twelve string fields, including check_status and check_fail_reason; dates
 * and status codes are text and are not validated here.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;

public class Identify implements Serializable {
    public String real_name;
    public String check_status;
    public String gender;
    public String birth_day;
    public String code;
    public String phone;
    public String id_number;
    public String id_card_face;
    public String id_card_hand;
    public String id_card_national;
    public String check_fail_reason;
    public String check_date;
}
