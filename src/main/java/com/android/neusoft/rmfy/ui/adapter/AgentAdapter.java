package com.android.neusoft.rmfy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.AgentEntity;

import java.util.List;

/**
 * Lists agent entries in a RecyclerView, one inflated item_agent row per entry, showing name,
 * address and the first phone number. The list is held by reference and swapped through setAgents,
 * which redraws every row. Tapping the phone text reports the full phone string to an optional
 * OnAgentClickListener set by the caller.
 */
public class AgentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; clicks are then ignored.
     */
    OnAgentClickListener onClickListener;

    public void setOnClickListener(OnAgentClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private List<AgentEntity> agents;
    private Context context;

    public AgentAdapter(Context context, List<AgentEntity> agents) {
        this.agents = agents;
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws all rows, because no finer-grained change is
     * reported.
     */
    public void setAgents(List<AgentEntity> agents) {
        this.agents = agents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent, parent, false);
        return new AgentHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) return;

        if (holder instanceof AgentHolder){
            AgentHolder h = (AgentHolder) holder;
            // The entry index comes from the holder's adapter position rather than the position
            // argument.
            final int index = holder.getAdapterPosition();
            final AgentEntity agent = agents.get(index);
            // A null entry skips binding entirely, including the click listener.
            if (agent == null) return;
            h.txtAgentName.setText(agent.getName());
            h.txtAgentAddr.setText(agent.getAddress());

            // Only the first number before the separator is shown; for "A、B" the text is "A". A
            // value made only of separators, such as "、", splits to an empty array, so the length
            // check leaves the text unset.
            String[] tels = agent.getTel().split("、");
            if (tels.length >= 1){
                h.txtTel.setText(tels[0]);
            }

            // The click reports the whole unsplit tel string, not just the number displayed.
            h.txtTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        onClickListener.onAgentClick(v,agent.getTel());
                    }
                }
            });




        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return agents == null ? 0 : agents.size();
    }


    public interface OnAgentClickListener{
        void onAgentClick(View view, String tel);
    }

    /**
     * Field binding happens in the constructor, so the views are ready before the first bind.
     */
    class AgentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAgentName)
        TextView txtAgentName;
        @BindView(R.id.txtAgentAddr)
        TextView txtAgentAddr;
        @BindView(R.id.txtTel)
        TextView txtTel;

        public AgentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
