// Stand-in for the Baidu OCR SDK: a result carrying the raw JSON answer.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
