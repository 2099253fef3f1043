package com.velnora.lewaimai.deliveryman.utils.custom;

/**
 * The scanner SureQuCanGuiActivity opens to continue opening a cabinet cell. Its result contract
 * is the same as CustomScanActivity's ("codedContent", or "isBind" for manual entry), so it is that
 * screen under its own name.
 */
public class CustomScanActivity2 extends CustomScanActivity {
}
