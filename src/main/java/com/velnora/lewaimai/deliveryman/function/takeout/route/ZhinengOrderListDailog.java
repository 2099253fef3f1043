/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing orders through
 * ZhinengOrderListAdapter, and opens it from the constructor. Action-button taps in the list are
 * passed straight to the ItemClickListener given to the constructor. Tapping the drag-handle
 * image, touching outside the dialog or pressing back closes it.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.route;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;

import java.util.List;

public class ZhinengOrderListDailog {
    private Context context;

    private View contentView;
    private Dialog dialog;
    private ListView orderListView;
    private ZhinengOrderListAdapter adapter;
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;
    private ItemClickListener itemClickListener;
    private ImageView dragHandle;

    public ZhinengOrderListDailog(Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList, final ItemClickListener itemClickListener) {
        this.context = context;
        this.orderList = orderList;
        this.itemClickListener = itemClickListener;
        // Inflated with no parent because the dialog window becomes its container in showDialog.
        contentView = LayoutInflater.from(context).inflate(R.layout.zhineng_order_list, null);
        dragHandle = (ImageView) contentView.findViewById(R.id.iv_drag);
        orderListView = (ListView) contentView.findViewById(R.id.lv_zhineng_order);
        adapter = new ZhinengOrderListAdapter(this.context, orderList);
        // Relays the adapter's callback unchanged, so the caller gets the same view, position and
        // button label.
        adapter.setOnOrderItemClickListener(new ZhinengOrderListAdapter.onOrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String btnStr) {
                itemClickListener.onItemClick(view, position, btnStr);
            }
        });
        orderListView.setAdapter(adapter);
        // The dialog is shown from the constructor, so creating the object is enough to display
        // it; dismiss hides it again.
        showDialog();

        dragHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhinengOrderListDailog.this.dismiss();
            }
        });

    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, String btnStr);
    }

    private void showDialog() {
        dialog = new Dialog(context);
        // requestFeature has to run before setContentView, because Android rejects window features
        // once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager manager = dialogWindow.getWindowManager();
        // Takes the width of the whole default display in pixels so the dialog spans the screen.
        int width = manager.getDefaultDisplay().getWidth();
        lp.width = width;

        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // setAttributes pushes the changed width to the window before show.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
