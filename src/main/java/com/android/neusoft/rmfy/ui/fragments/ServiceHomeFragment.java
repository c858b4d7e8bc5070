/*
 * Builds the service screen on its first lazy load. A RecyclerView driven by vlayout's
 * VirtualLayoutManager and DelegateAdapter shows a three-column grid of function entries from
 * EntityMapper.getServiceFuncs. A tap looks the entry up by position in that same list and, by its
 * type, opens an activity, opens a web page or publishes an IntHolder on RxBus.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.mapper.EntityMapper;
import com.android.neusoft.rmfy.base.simple.SimpleFragment;
import com.android.neusoft.rmfy.model.bean.FuncEntity;
import com.android.neusoft.rmfy.model.holder.IntHolder;
import com.android.neusoft.rmfy.common.rx.RxBus;
import com.android.neusoft.rmfy.ui.adapter.NineGridAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class ServiceHomeFragment extends SimpleFragment {

    @BindView(R.id.main_view)
    RecyclerView recyclerView;

    public static ServiceHomeFragment newInstance() {
        Bundle args = new Bundle();

        ServiceHomeFragment fragment = new ServiceHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void lazyLoad()
    {
        setTitle("服务");

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 20 recycled views of view type 0 are kept in the pool attached to this
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 20);

        final com.alibaba.android.vlayout.DelegateAdapter delegateAdapter = new com.alibaba.android.vlayout.DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        final List<com.alibaba.android.vlayout.DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // 宫格
        final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setMargin(0, 2, 0, 2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setVGap(3);
        gridLayoutHelper.setHGap(3);
        // Each cell is four times as wide as it is tall, and with auto-expand off a short last row
        // keeps its cell widths instead of stretching.
        gridLayoutHelper.setAspectRatio(4.0f);
        final NineGridAdapter gridAdapter = new NineGridAdapter(context, gridLayoutHelper, 6);
        final List<FuncEntity> funcs = EntityMapper.getServiceFuncs();
        gridAdapter.setFuncs(funcs);
        gridAdapter.setListener(new NineGridAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes funcs directly, so the adapter must show the list in the order
                // it was given.
                final FuncEntity func = funcs.get(position);
                // Types other than 1, 2 and 3 do nothing on tap.
                if(func.getType() == 1) {
                    launchActivity(func.getUrl(), func.getName(), func.getParam());
                } else if(func.getType() == 2) {
                    openWebPage(func.getUrl(), func.getName());
                }
                else if (func.getType() == 3)
                {
                    // Type 3 opens no screen here; it only publishes IntHolder(2) on the bus for
                    // its subscribers.
                    RxBus.getInstance().publish(new IntHolder(2));
                }
            }
        });
        adapters.add(gridAdapter);


        /**
         * 不要少了这一步，这里将所有的adapters加入到delegateAdapter中
         */
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same name so the
        // analytics library can time this screen.
        MobclickAgent.onPageStart("ServiceScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ServiceScreen");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_service;
    }

}
