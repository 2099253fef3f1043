/*
 * Builds one Dialog at a time for the image-upload and delete prompts and forwards button taps to
 * a caller's Handler as Messages. getInstance must be called first. It creates a new Dialog from
 * the dialog layout and stores it, with the Context, in static fields shared by the single
 * instance. Every later call, such as setAttributes, setView, setCameraContent, create or dismiss,
 * acts on the most recently created dialog. The content setters wire listeners that send a Message
 * whose obj names the tapped button, and create only returns the dialog, leaving it to the caller
 * to show it.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;

public class UploadImageDialogBulder {
    private String Tag = "DialogBulder";
    private static UploadImageDialogBulder instance = new UploadImageDialogBulder();
    private static Dialog dialog;
    private static Context context;

    private UploadImageDialogBulder(){}
    public static UploadImageDialogBulder getInstance(Context cxt){
        // Each call replaces the static dialog, so a dialog created by an earlier call can no
        // longer be reached through dismiss or the setters.
        dialog = new Dialog(cxt,R.style.UploadImageDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog);
        context = cxt;
        return instance;
    }
    /**
     * 设置Dialog的属性--宽度为屏幕宽度
     */
    public void setAttributes(){
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width comes from the default display in raw pixels, so the dialog spans the full
        // screen width.
        int width = m.getDefaultDisplay().getWidth();
        m.getDefaultDisplay().getHeight();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width; // 宽度
        dialogWindow.setAttributes(lp);
    }

    public void setGravity(int gravity){
        dialog.getWindow().setGravity(gravity);
    }


    private String parseParam(Object obj){
        // An Integer is treated as a string resource id and looked up in the stored context. A
        // String is returned as is, and anything else, including null, gives null.
        if(obj instanceof Integer){
            return context.getString(((Integer) obj));
        }
        if(obj instanceof String){
            return obj.toString();
        }
        return null;
    }


    public <T extends View> T getView(int viewId) {
        // An unchecked cast: a wrong target type only fails with ClassCastException where the
        // result is used. It returns null if the id is not in the dialog layout.
        return (T)dialog.findViewById(viewId);
    }

    public void setCancel(boolean is){
        dialog.setCancelable(is);
    }

    public UploadImageDialogBulder setView(int layoutId){
        ViewGroup parent = (ViewGroup) getView(R.id.message_layout);
        // The view is inflated against message_layout so its XML layout params apply, but it is
        // not attached, because setView(View) adds it. The dialog layout must contain
        // message_layout, or the addView call throws.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return setView(view);
    }
    public UploadImageDialogBulder setView(View contentView){
        ViewGroup parent = (ViewGroup) getView(R.id.message_layout);
        parent.addView(contentView);
        return this;
    }

    public Dialog create(){
        return dialog;
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setDeleteDialogAttributes(){
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = m.getDefaultDisplay().getWidth();
        m.getDefaultDisplay().getHeight();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 100 raw pixels narrower than the screen, not 100dp, so the margin shrinks visually on
        // denser screens.
        lp.width = width-100;
        dialogWindow.setAttributes(lp);
    }

    public UploadImageDialogBulder setDeleteLightContent(Handler deleteLightHandler,int position,String name){
        // Only the cancel button is wired here. The list position travels in arg1 so the handler
        // knows which item the prompt was about.
        DeleteLightOnClickListener listener = new DeleteLightOnClickListener(deleteLightHandler,position);
        Button cancelButton = (Button)getView(R.id.cancel);
        TextView title=(TextView)getView(R.id.title);
        title.setText(name);
        cancelButton.setOnClickListener(listener);
        return this;
    }

    /**摄像头模块**/
    public UploadImageDialogBulder setCameraContent(Handler cameraHandler){
        // One listener serves all three buttons. The takePhoto, selectPic and cancel ids must all
        // exist in the current layout, or setting the listeners throws.
        CameraOnClickListener listener = new CameraOnClickListener(cameraHandler);
        View takePhotoButton = getView(R.id.takePhoto);
        View selectPhotoButton = getView(R.id.selectPic);
        Button cancelButton = (Button)getView(R.id.cancel);
        takePhotoButton.setOnClickListener(listener);
        selectPhotoButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        return this;
    }
    /**
     * dialog删除监听
     */
    class DeleteLightOnClickListener implements  View.OnClickListener{
        Handler deleteLightHandler;
        int position;
        public DeleteLightOnClickListener(Handler deleteLightHandler,int position){
            this.deleteLightHandler = deleteLightHandler;
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            // Clicks are sent to the handler only from the cancel button, with obj "cancel" and
            // arg1 set to the stored position.
            if (v.getId() == R.id.cancel) {
                Message cancelMessage = deleteLightHandler.obtainMessage();
                cancelMessage.obj = "cancel";
                cancelMessage.arg1=position;
                deleteLightHandler.sendMessage(cancelMessage);
            }
        }
    }

    /**
     * dialog点击监听
     */
    class CameraOnClickListener implements View.OnClickListener{
        Handler cameraHandler;
        public CameraOnClickListener(Handler cameraHandler){
            this.cameraHandler = cameraHandler;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The view id selects the obj string ("takePhoto", "selectPic" or "cancel") that the
            // caller's Handler switches on. No arg1 is set.
            if (id == R.id.takePhoto) {
                Message takePhotoMessage = cameraHandler.obtainMessage();
                takePhotoMessage.obj = "takePhoto";
                cameraHandler.sendMessage(takePhotoMessage);
            } else if (id == R.id.selectPic) {
                Message selectphotoMessage = cameraHandler.obtainMessage();
                selectphotoMessage.obj = "selectPic";
                cameraHandler.sendMessage(selectphotoMessage);
            } else if (id == R.id.cancel) {
                Message cancelMessage = cameraHandler.obtainMessage();
                cancelMessage.obj = "cancel";
                cameraHandler.sendMessage(cancelMessage);
            }
        }
    }
}
