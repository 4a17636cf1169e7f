/*
 * Builds the header's avatar strip: up to three operator avatars followed by one website avatar,
 * each bound through OperatorViewHolder.
 */
package im.crisp.client.internal.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.Operator;

import java.util.ArrayList;
import java.util.List;

public final class OperatorAdapter extends RecyclerView.Adapter<OperatorViewHolder> {

    private static final int MAX_VISIBLE_OPERATORS = 3;

    private final ArrayList<Operator> operators;
    private final int websiteNumber;

    public OperatorAdapter(@NonNull List<Operator> operators, int websiteNumber) {
        // Copies the list, so later changes by the caller do not alter the strip.
        this.operators = new ArrayList<>(operators);
        this.websiteNumber = websiteNumber;
    }

    @Override public int getItemCount() {
        // Show up to MAX_VISIBLE_OPERATORS, and add one more item to show the website avatar
        return Math.min(operators.size(), MAX_VISIBLE_OPERATORS) + 1;
    }

    @Override public void onBindViewHolder(@NonNull OperatorViewHolder holder, int position) {
            // The last position is always the website row; positions before it index the
            // operators.
            if (position < (getItemCount() - 1)) {
                holder.bindOperator(operators.get(position));
            } else {
                // Passes websiteNumber minus 3; for 5 this is 2, and bindWebsite sets a label only
                // for values above zero.
                holder.bindWebsite(websiteNumber - MAX_VISIBLE_OPERATORS);
            }
    }

    @NonNull @Override public OperatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_sdk_row_operator, parent, false);
        return new OperatorViewHolder(view);
    }
}
