/*
 * Turns a stream of key events into barcode strings: shift events update caps, and every other
 * key-down is either Enter, which flushes codeBuffer to the listener, or a key that getInputChar
 * maps to one character appended to the buffer.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.view.KeyEvent;

/**
 * Reads a hardware barcode scanner gun, which types the code as key events and ends it with
 * Enter. Feed every key event to {@link #resolveKeyEvent(KeyEvent)}; the collected code is
 * reported to the listener when Enter arrives.
 */
public class BarcodeScannerResolver {
    // 扫码内容
    private final StringBuilder codeBuffer = new StringBuilder();
    // Shift 是否按下（大小写区分）
    private boolean caps;
    private OnScanSuccessListener scanSuccessListener;

    /**
     * 处理扫码枪的按键事件，只在按下时取字符，回车表示一次扫码结束
     */
    public void resolveKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            // Shift down sets caps and shift up clears it, so letters typed while a separate shift
            // key is held come out upper-case.
            caps = event.getAction() == KeyEvent.ACTION_DOWN;
            return;
        }
        // Only key-down counts, so each key adds one character rather than two.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            String barcode = codeBuffer.toString();
            // The buffer is cleared before the callback, and an Enter with nothing buffered
            // reports nothing.
            codeBuffer.setLength(0);
            if (barcode.length() > 0 && scanSuccessListener != null) {
                scanSuccessListener.onScanSuccess(barcode);
            }
            return;
        }
        char c = getInputChar(event);
        if (c != 0) {
            codeBuffer.append(c);
        }
    }

    /**
     * 按键转字符，不可打印的键返回 0
     */
    private char getInputChar(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            boolean upper = caps || event.isShiftPressed();
            // Letters come from the key-code offset, e.g. KEYCODE_C is two past KEYCODE_A, giving
            // 'c', or 'C' with shift.
            return (char) ((upper ? 'A' : 'a') + keyCode - KeyEvent.KEYCODE_A);
        }
        // A shifted top-row digit skips this branch and goes to the key map below, which gives its
        // shifted character.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && !caps && !event.isShiftPressed()) {
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0);
        }
        int metaState = event.getMetaState();
        if (caps) {
            metaState |= KeyEvent.META_SHIFT_ON;
        }
        int unicode = event.getUnicodeChar(metaState);
        // 0 means no character, a negative value marks a combining accent, and control characters
        // such as tab are dropped too.
        if (unicode <= 0 || Character.isISOControl(unicode)) {
            return 0;
        }
        return (char) unicode;
    }

    public void setScanSuccessListener(OnScanSuccessListener listener) {
        scanSuccessListener = listener;
    }

    /**
     * 移除监听，并丢弃未完成的扫码内容
     */
    public void removeScanSuccessListener() {
        scanSuccessListener = null;
        codeBuffer.setLength(0);
    }

    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }
}
