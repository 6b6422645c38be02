/*
 * Stand-in for cn.bingoogolapple.qrcode.core.BarcodeType (BGAQRCode-Android), which no registry
 * reachable here serves. ScanQrcodeActivity restricts scanning to ONLY_QR_CODE; ALL is what a
 * scanner decodes before setType is called.
 */
package cn.bingoogolapple.qrcode.core;

/**
 * The library's enum also has other barcode types.
 */
public enum BarcodeType {
    ALL,
    ONLY_QR_CODE
}
