// Stand-in for the Tencent search SDK's Geo2AddressResultObject: the address found for a point
// (result.address and result.formatted_addresses.recommend).
package com.tencent.lbssearch.object.result;

public class Geo2AddressResultObject {
    public int status;
    public String message;
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public FormattedAddresses formatted_addresses;
    }

    public static class FormattedAddresses {
        public String recommend;
        public String rough;
    }
}
