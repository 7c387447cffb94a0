/*
 * Displays the people who liked a post, one row_post_wall_like_person row per entry of the
 * response's result list, with a profile picture and name. Rows take no taps, and the list is only
 * read, never changed, after construction.
 */
package com.mivino.tafa.adapter.PostWallAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.service.response.PostWallAllLikeResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostWallLikesAdapter extends RecyclerView.Adapter<PostWallLikesAdapter.postWallLikeHolder> {

    /**
     * Must be non-null when rows are counted; a null result list shows zero rows.
     */
    private PostWallAllLikeResponse response;

    public PostWallLikesAdapter(PostWallAllLikeResponse response){

        this.response = response;
    }


    @Override
    public postWallLikeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_post_wall_like_person,parent,false);

        return new postWallLikeHolder(v);
    }

    @Override
    public void onBindViewHolder(postWallLikeHolder holder, int position) {

        if(holder instanceof postWallLikeHolder){

            // An empty profile image URL loads nothing and clears the picture the holder showed.
            Picasso.get().load(TextUtils.isEmpty(response.getResult().get(position).getLinkedin_profileimageurl()) ? null : response.getResult().get(position).getLinkedin_profileimageurl()).into(holder.img_profile_pic);
            holder.txt_name.setText(response.getResult().get(position).getName());

            holder.txt_name.setTypeface(AppFonts.Museo);



        }
    }

    @Override
    public int getItemCount() {

        return response.getResult() != null ? response.getResult().size() : 0;
    }

    public class postWallLikeHolder extends RecyclerView.ViewHolder {

        private TextView txt_name;
        private CircleImageView img_profile_pic;

        /**
         * Looks up the name and picture views once per holder so binding does not search the row
         * again.
         */
        public postWallLikeHolder(View V){
            super(V);

            txt_name = V.findViewById(R.id.txt_name);
            img_profile_pic = V.findViewById(R.id.img_profile_pic);
        }
    }
}
