/*
 * Wraps one app-wide TextToSpeech engine that getInstance creates on its first call. The engine
 * starts up asynchronously, so speak stores texts in pending until onInit reports success. onInit
 * then reads the stored texts in order and sets ready. Both run under the instance lock, so no
 * text can be added between the ready check and the flush. If start-up fails, ready is never set.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads texts aloud in Chinese through the system text-to-speech engine. One instance serves the
 * whole app; texts given before the engine is ready are read once it is.
 */
public class SpeechUtil {

    private static SpeechUtil instance;

    private final TextToSpeech textToSpeech;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;

    private SpeechUtil(Context context) {
        // Uses the application context because the single instance lives as long as the app, not
        // as long as the calling screen.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    MyLogUtils.printf(0, "SpeechUtil", "TextToSpeech init failed == " + status);
                    return;
                }
                // The language is set before ready is raised, so the flushed texts are already
                // read in Chinese.
                textToSpeech.setLanguage(Locale.CHINESE);
                synchronized (SpeechUtil.this) {
                    ready = true;
                    for (String text : pending) {
                        speakNow(text);
                    }
                    pending.clear();
                }
            }
        });
    }

    /**
     * The class lock stops two threads from each creating an engine. The context only matters on
     * the first call; contexts passed later are ignored.
     */
    public static synchronized SpeechUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechUtil(context);
        }
        return instance;
    }

    /**
     * Queues the text after anything still being read.
     */
    public synchronized void speak(String text) {
        if (ready) {
            speakNow(text);
        } else {
            pending.add(text);
        }
    }

    private void speakNow(String text) {
        // QUEUE_ADD appends to the engine's queue instead of cutting off the current utterance; no
        // params or utterance id are passed.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}
