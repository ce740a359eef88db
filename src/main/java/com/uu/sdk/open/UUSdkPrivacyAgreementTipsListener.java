package com.uu.sdk.open;

/**
 * Given false when the user disagrees; that answer is not stored.
 */
public interface UUSdkPrivacyAgreementTipsListener {
    /**
     * @param is_can_apply_permission true once the user has agreed to the privacy agreement.
     */
    void complete(boolean is_can_apply_permission);
}
