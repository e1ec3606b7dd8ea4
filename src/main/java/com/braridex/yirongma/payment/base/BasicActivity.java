/*
 * Base for pages driven by a presenter. onCreate builds the presenter before the parent's onCreate
 * runs, so it already exists when the parent sets the page up and calls loadData. loadData only
 * forwards to load, which does nothing unless a subclass overrides it.
 */
package com.braridex.yirongma.payment.base;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 有 presenter 的页面：presenter 在布局之前创建，loadData 时调用 load 发起请求
 */
public abstract class BasicActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    // 页面自己另建的 presenter，随页面保留
    private final List<BasePresenter> presenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P getPresenter();

    @Override
    protected void loadData() {
        load();
    }

    protected void load() {
    }

    public Context context() {
        return this;
    }

    public void addPresenter(BasePresenter basePresenter) {
        presenters.add(basePresenter);
    }
}
