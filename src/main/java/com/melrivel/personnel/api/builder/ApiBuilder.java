package com.melrivel.personnel.api.builder;

import android.content.Context;

import com.melrivel.personnel.api.ApiDialog;

/***
 * ApiBuilder is used to set the url, action name, dialog and threading options of a request.
 */
public abstract class ApiBuilder {
    /***action name of the request*/
    protected String mActionName;
    /***save the context to use*/
    protected Context mContext;
    /***save the url*/
    protected String mUrl;
    /***api dialog*/
    protected ApiDialog mApiDialog;
    /**by default, it would be true*/
    protected boolean mIsReturningToMainThread;
    /**whether the build has Progress Dialog or not; false by default*/
    protected boolean mHasProgressDialog;


    /**
     * Subclasses inherit these defaults: no progress dialog, and results delivered on the main
     * thread unless isReturningToMainThread(false) is called.
     */
    public ApiBuilder(Context context) {
        mContext = context;
        mHasProgressDialog = false;
        mIsReturningToMainThread = true;
    }


    /***
     * set the dialog of the request
     * @param value the api dialog
     * @return builder
     */
    public abstract ApiBuilder apiDialog(ApiDialog value);

    /***
     * set url to request
     *
     * @param value the url to request
     * @return builder
     */
    public abstract ApiBuilder url(String value);

    /***
     * set url to request
     *
     * @param value the resource id of url
     * @return builder
     */
    public abstract ApiBuilder url(int value);

    /**
     * Set the action name
     *
     * @param value action name
     * @return builder
     */
    public abstract ApiBuilder actionName(String value);

    /**
     * Set the action name
     *
     * @param value resource id of the action name
     * @return builder
     */
    public abstract ApiBuilder actionName(int value);


    /**
     * set whether the result is returned to the main thread
     *
     * @param value default: true
     * @return builder
     */
    public abstract ApiBuilder isReturningToMainThread(boolean value);


}
