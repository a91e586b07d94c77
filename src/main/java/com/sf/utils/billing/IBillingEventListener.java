/*
 * Callback interface for billing and account-login results; the constants are the int result
 * codes. Billing and account codes reuse the values 1 to 3 with different meanings.
 */
package com.sf.utils.billing;

public interface IBillingEventListener {
    /**
     * 计费点事件的返回值
     */
    public final static int BILLING_WAIT_FOR_CHECK = 2;
    public final static int BILLING_CANCEL = 3;
    public final static int BILLING_SUCCESS = 1;
    /**
     * 账号事件的返回值
     */
    public final static int ACCOUNT_LOGIN_SUCCESS = 1;
    public final static int ACCOUNT_LOGIN_CANCEL = 2;
    public final static int ACCOUNT_LOGIN_FAILURE = 3;




    public void account_login(int result);

    public void billing_finish(int result);


    public void billing_failure(int result);



}
