package com.android.neusoft.rmfy.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseFragment;
import com.android.neusoft.rmfy.model.bean.AgentEntity;
import com.android.neusoft.rmfy.model.compare.AgentEntityComparator;
import com.android.neusoft.rmfy.presenter.AgentPresenter;
import com.android.neusoft.rmfy.presenter.contract.AgentContract;
import com.android.neusoft.rmfy.ui.adapter.AgentAdapter;
import com.android.neusoft.rmfy.ui.view.SideIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the agents grouped by province; the side index bar scrolls to a province's first agent
 * and tapping a number opens the dialler.
 */
public class AgentHomeFragment extends BaseFragment<AgentPresenter> implements AgentContract.View {

    @BindView(R.id.recAgent)
    RecyclerView recAgent;
    @BindView(R.id.sideIndexBar)
    SideIndexBar sideIndexBar;
    @BindView(R.id.txtIndexHint)
    TextView txtIndexHint;

    AgentAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * This one list is shared with the adapter and searched by the index bar. showAgents refills
     * it in place rather than replacing it, so both keep seeing the same object.
     */
    private List<AgentEntity> agentList = new ArrayList<>();

    public static AgentHomeFragment newInstance() {
        Bundle args = new Bundle();
        AgentHomeFragment fragment = new AgentHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("代理人");

        adapter = new AgentAdapter(activity, agentList);
        adapter.setOnClickListener(new AgentAdapter.OnAgentClickListener() {
            @Override
            public void onAgentClick(View view, String tel) {
                // Several numbers are joined by "、"; the dialler gets the first one.
                String first = tel.split("、")[0];
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + first)));
            }
        });

        layoutManager = new LinearLayoutManager(activity);
        recAgent.setLayoutManager(layoutManager);
        recAgent.setAdapter(adapter);

        sideIndexBar.setOverlayTextView(txtIndexHint);
        sideIndexBar.setOnIndexSelectedListener(new SideIndexBar.OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(String index, int indexPosition) {
                // The sid is the province's place in the bar as two digits, e.g. "01" for 北京;
                // a province without agents leaves the list where it is.
                String sid = String.format("%02d", indexPosition);
                for (int i = 0; i < agentList.size(); i++) {
                    if (sid.equals(agentList.get(i).getSid())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Agents are requested only when the fragment is first shown, not when it is created.
        presenter.loadAgents();
    }

    @Override
    public void showAgents(List<AgentEntity> agents) {
        // Sorting by sid puts the agents in the side index bar's province order.
        Collections.sort(agents, new AgentEntityComparator());
        agentList.clear();
        agentList.addAll(agents);
        // The same agentList object is handed back after refilling, so the adapter sees the new
        // contents.
        adapter.setAgents(agentList);
    }

    /**
     * No loading indicator is shown for this list.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_agent;
    }
}
