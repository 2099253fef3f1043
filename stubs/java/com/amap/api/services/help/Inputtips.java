// Stand-in for the AMap search SDK's Inputtips: only its listener, which the app implements.
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
