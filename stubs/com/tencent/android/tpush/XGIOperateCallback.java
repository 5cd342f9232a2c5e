// Small working replacement for XG push, whose server can't be had (see README): the answer to a
// push operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);
    void onFail(Object data, int errCode, String msg);
}
