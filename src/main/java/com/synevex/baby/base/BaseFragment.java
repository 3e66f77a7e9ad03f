/*
 * Base fragment that inflates getLayoutId into rootView and binds its views with ButterKnife in
 * onCreateView. Then, in onActivityCreated, it keeps the host activity as context and calls
 * initViews. The Unbinder kept from onCreateView is released in onDestroyView.
 */
package com.synevex.baby.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.BaseView;

public abstract class BaseFragment<P> extends Fragment implements BaseView {
    public Context context;
    public View rootView;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());
        context = getActivity();
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on that having run for the
        // same view.
        unbinder.unbind();
    }
}
