package com.evdatix.qtt.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/**
 * Card recognition of the card bag. The OCR service is not available here (see the Baidu OCR
 * stand-in), so every recognition answers, on the main thread, with a result holding no
 * recognised text.
 */
public class BaiDuTextRecogUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    /** idCardSide is "front" or "back". */
    public static void recognizeIDCard(String idCardSide, String filePath, OnResultListener<IDCardResult> listener) {
        MAIN.post(() -> listener.onResult(new IDCardResult()));
    }

    public static void recognizeBankCard(String filePath, OnResultListener<BankCardResult> listener) {
        MAIN.post(() -> listener.onResult(new BankCardResult()));
    }

    public static void recognizeDrivingCard(String filePath, OnResultListener<OcrResponseResult> listener) {
        MAIN.post(() -> listener.onResult(new OcrResponseResult()));
    }

    public static void recognizeVehicleCard(String filePath, OnResultListener<OcrResponseResult> listener) {
        MAIN.post(() -> listener.onResult(new OcrResponseResult()));
    }
}
