/*
 * The callback pair that ServiceGenerator.callAPI invokes, echoing back the caller's requestCode.
 */
package com.elroro.dstreet.api;

public interface RestServiceListener {
    void onServiceSuccess(int requestCode, Object response);

    void onServiceFailure(int requestCode, ServiceException errorReason);
}
