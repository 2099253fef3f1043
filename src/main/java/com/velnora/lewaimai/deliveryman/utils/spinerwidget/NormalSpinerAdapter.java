/*
 * Concrete String version of AbstractSpinerAdapter, adding no behaviour of its own.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

    public NormalSpinerAdapter(Context context) {
        super(context);
    }

}
