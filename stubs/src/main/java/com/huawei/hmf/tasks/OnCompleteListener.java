// Stand-in for the Huawei hmf tasks library's OnCompleteListener: told when a Task is done.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
