/*
 * Supplies a vlayout grid section of function tiles. Each tile is a text label with an icon drawn
 * above it, and tile taps are reported by position. Tiles come from the FuncEntity list given to
 * setFuncs. getItemCount follows that list's size, and each bind reads the entity at the same
 * position for its icon resource and name.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.model.bean.FuncEntity;

import java.util.ArrayList;
import java.util.List;

public class NineGridAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private Context context;
    private VirtualLayoutManager.LayoutParams itemLayoutParams;
    private int itemCount;
    private final LayoutInflater inflater;
    private List<FuncEntity> funcs;
    private OnGridItemClickListener listener;

    public NineGridAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        // Passes item layout params of full width and height 240 to the main constructor.
        this(context, layoutHelper, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240), itemCount);
    }

    public NineGridAdapter(Context context, LayoutHelper layoutHelper, VirtualLayoutManager.LayoutParams itemLayoutParams,
                           int itemCount) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemLayoutParams = itemLayoutParams;
        this.itemCount = itemCount;
        inflater = LayoutInflater.from(this.context);
        // Starts empty, so the section has no tiles until setFuncs runs.
        funcs = new ArrayList<>();
    }

    public void setListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh before new tiles
     * show. A null list makes getItemCount fail.
     */
    public void setFuncs(List<FuncEntity> funcs) {
        this.funcs = funcs;
        itemCount = funcs.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NineGridHolder(inflater.inflate(R.layout.item_ninegrid, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NineGridHolder) {
            NineGridHolder gridHolder = (NineGridHolder) holder;
            FuncEntity entity = funcs.get(position);
            // getIcon() is used as a drawable resource id. It must name an existing drawable, or
            // getDrawable throws Resources.NotFoundException.
            Drawable drawable = context.getResources().getDrawable(entity.getIcon());
            // Intrinsic bounds size the icon from the drawable itself. Only the top slot is
            // filled, which places the icon above the label.
            gridHolder.txtFunc.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            gridHolder.txtFunc.setText(entity.getName());
            gridHolder.txtFunc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time, which was the index into
                        // funcs for that bind.
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return funcs.size();
    }

    class NineGridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFunc)
        TextView txtFunc;

        public NineGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGridItemClickListener {
        void onItemClick(View view, int position);
    }
}
