/*
 * Displays a list of wall posts in a RecyclerView, one row_post_wall_item row per entry of the
 * list given to the constructor. onBindViewHolder fills each row by position from that list. The
 * row's name, time, like and comment counts, comment text, thumbnail, profile picture and like
 * state are set. The delete button shows only for the user's own posts. Taps on six of the row's
 * views are passed to the postWallItemClick listener with the row's position, post id and item.
 * setLike, setDelete and setComment change matching items in the same list in place and then
 * redraw the whole list, so the list and the shown rows stay in step.
 */
package com.mivino.tafa.adapter.PostWallAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.response.PostWallResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PostWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept as the reference the constructor received, so setDelete's removal also changes the
     * caller's list; a null list shows zero rows.
     */
    private List<PostWallResponse.ResultBean> result;
    /**
     * May be null; onClick then ignores every tap.
     */
    private postWallItemClick postWallItemClick;

    /**
     * Toggles the like state of the first post whose id matches and moves its count by one.
     * Nothing changes if no post matches or is_like is neither "0" nor "1". The id, is_like and
     * like_count of the posts checked must not be null. like_count must parse as an int, or a
     * NumberFormatException is thrown.
     */
    public void setLike(String like_id) {

        if (result != null) {

            for (PostWallResponse.ResultBean post : result) {

                if (post.getId().equals(like_id)) {

                    if (post.getIs_like().equals("1")) {

                        // Like işlemini geri al
                        post.setIs_like("0");
                        // Example: is_like "1" with like_count "5" becomes is_like "0" with "4";
                        // the return stops the search after the first match.
                        post.setLike_count(String.valueOf(Integer.parseInt(post.getLike_count()) - 1));
                        notifyDataSetChanged();
                        return;

                    } else if (post.getIs_like().equals("0")) {

                        // Like yap
                        post.setIs_like("1");
                        // Example: is_like "0" with like_count "4" becomes "1" with "5".
                        post.setLike_count(String.valueOf(Integer.parseInt(post.getLike_count()) + 1));
                        notifyDataSetChanged();
                        return;

                    }
                }
            }


        }

    }

    /**
     * Removes only the first post with the matching id, then redraws every row.
     */
    public void setDelete(String delete_id) {

        if (result != null) {

            for (PostWallResponse.ResultBean post : result) {

                if (post.getId().equals(delete_id)) {

                    result.remove(post);
                    notifyDataSetChanged();
                    // Leaving the for-each loop right after the removal keeps it from asking the
                    // changed list for its next element, which a fail-fast list answers with
                    // ConcurrentModificationException.
                    break;
                }
            }


        }

    }

    /**
     * Replaces the stored count with the given string rather than adding to it. The string must
     * parse as an int, since onBindViewHolder parses it when the row is next bound.
     */
    public void setComment(String comment_id, String count) {

        if(result!=null){

            for (PostWallResponse.ResultBean post : result ){

                if(post.getId().equals(comment_id)){

                    post.setComment_count(count);
                    notifyDataSetChanged();
                    break;

                }
            }
        }

    }

    public PostWallAdapter(List<PostWallResponse.ResultBean> result, postWallItemClick postWallItemClick) {
        this.result = result;
        this.postWallItemClick = postWallItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflating parent's context is stored on each holder creation.
        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_post_wall_item, parent, false);
        return new postWallHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof postWallHolder) {

            ((postWallHolder) holder).txt_name.setText(result.get(position).getAttendee_name());
            ((postWallHolder) holder).txt_time.setText(result.get(position).getCreated_at());
            ((postWallHolder) holder).txt_like_count.setText(result.get(position).getLike_count() + " Beğenme");
            ((postWallHolder) holder).txt_user.setText(result.get(position).getAttendee_name());
            ((postWallHolder) holder).txt_user_comment.setText(result.get(position).getComment());
            ((postWallHolder) holder).txt_comments.setText(result.get(position).getComment_count() + " Yorumun tamamını gör");


            // An empty thumbnail hides the image view. A non-empty one is loaded here and, for
            // "image" posts, loaded again below.
            if (!result.get(position).getMedia_thumb().equals(""))
                Picasso.get().load(result.get(position).getMedia_thumb())
                        .into(((postWallHolder) holder).img_post);
            else
                ((postWallHolder) holder).img_post.setVisibility(View.GONE);


            if (!result.get(position).getAttendee_profile_img().equals("")) {
                Picasso.get().load(result.get(position).getAttendee_profile_img())
                        .into(((postWallHolder) holder).img_profile_pic);
            } else {
                // No picture: the request of the row this holder showed before is cancelled and
                // its picture cleared.
                Picasso.get().load((String) null).into(((postWallHolder) holder).img_profile_pic);
            }


            // Media type picks which of the image, video and play/download views show: "image"
            // shows only the thumbnail, "video" only the video view, and "comment" none of them.
            // For any other type these views keep the visibility set above or by the row the
            // holder showed before.
            if (result.get(position).getMedia_type().equals("image")) {
                ((postWallHolder) holder).btn_play_or_download.setVisibility(View.GONE);
                // An image post without a thumbnail has nothing to show, so the view the holder
                // kept from an earlier row stays hidden.
                ((postWallHolder) holder).img_post.setVisibility(result.get(position).getMedia_thumb().equals("") ? View.GONE : View.VISIBLE);
                ((postWallHolder) holder).video_post.setVisibility(View.GONE);

                if (!result.get(position).getMedia_thumb().equals(""))
                    Picasso.get().load(result.get(position).getMedia_thumb())
                            .into(((postWallHolder) holder).img_post);


            } else if (result.get(position).getMedia_type().equals("video")) {

                ((postWallHolder) holder).btn_play_or_download.setVisibility(View.GONE);
                ((postWallHolder) holder).img_post.setVisibility(View.GONE);
                ((postWallHolder) holder).video_post.setVisibility(View.VISIBLE);

                if (!result.get(position).getMedia().equals("")) {

                    // No video source is loaded into the view here
                }

            } else if (result.get(position).getMedia_type().equals("comment")) {

                ((postWallHolder) holder).btn_play_or_download.setVisibility(View.GONE);
                ((postWallHolder) holder).img_post.setVisibility(View.GONE);
                ((postWallHolder) holder).video_post.setVisibility(View.GONE);

            }

            // The delete button is shown only when the post's attendee id equals the id in
            // PreferencesHelper; a recycled holder is reset either way.
            if (result.get(position).getAttendee_id().equals(PreferencesHelper.getUserId())) {

                ((postWallHolder) holder).btn_delete.setVisibility(View.VISIBLE);

            } else {

                ((postWallHolder) holder).btn_delete.setVisibility(View.GONE);
            }

            // Blank or null comment text hides the comment view, and txt_user is hidden in both
            // branches.
            if (result.get(position).getComment() != null && !result.get(position).getComment().trim().equals("")) {

                ((postWallHolder) holder).txt_user_comment.setVisibility(View.VISIBLE);
                ((postWallHolder) holder).txt_user.setVisibility(View.GONE);

            } else {

                ((postWallHolder) holder).txt_user_comment.setVisibility(View.GONE);
                ((postWallHolder) holder).txt_user.setVisibility(View.GONE);
            }

            // comment_count must parse as an int. For example, "0" hides the all-comments link,
            // and "3" shows it with the text "3 Yorumun tamamını gör".
            if (Integer.parseInt(result.get(position).getComment_count()) < 1) {

                ((postWallHolder) holder).txt_comments.setVisibility(View.GONE);

            } else {

                ((postWallHolder) holder).txt_comments.setVisibility(View.VISIBLE);

            }

            // "0" shows the plain like drawable and "1" the selected one; any other value keeps
            // the background the holder already had.
            if (result.get(position).getIs_like().equals("0")) {

                ((postWallHolder) holder).like_Image.setBackgroundResource(R.drawable.like);

            } else if (result.get(position).getIs_like().equals("1")) {

                ((postWallHolder) holder).like_Image.setBackgroundResource(R.drawable.select_like);

            }


            ((postWallHolder) holder).txt_name.setTypeface(AppFonts.Museo);
            ((postWallHolder) holder).txt_comments.setTypeface(AppFonts.Oswald_Regular);
            ((postWallHolder) holder).txt_time.setTypeface(AppFonts.Oswald_Regular);
            ((postWallHolder) holder).txt_like_count.setTypeface(AppFonts.Oswald_Regular);
            ((postWallHolder) holder).txt_user_comment.setTypeface(AppFonts.Oswald_Regular);

        }

    }

    @Override
    public int getItemCount() {

        return result != null ? result.size() : 0;
    }

    /**
     * Holds one row's views and handles their taps itself as their shared click listener.
     */
    public class postWallHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_name, txt_time, txt_like_count, txt_comments, userComment, txt_user_comment, txt_user;
        ImageView btn_download;
        ImageView img_post;
        ImageView commnet_Image;
        ImageView btn_delete;
        ImageView like_Image;
        ImageView btn_play_or_download;
        VideoView video_post;
        CircleImageView img_profile_pic;

        public postWallHolder(View v) {
            super(v);

            txt_name = v.findViewById(R.id.txt_name);
            txt_time = v.findViewById(R.id.txt_time);
            txt_like_count = v.findViewById(R.id.txt_like_count);
            txt_comments = v.findViewById(R.id.txt_comments);
            txt_user_comment = v.findViewById(R.id.txt_user_comment);
            txt_user = v.findViewById(R.id.txt_user);
            commnet_Image = v.findViewById(R.id.commnet_Image);
            like_Image = v.findViewById(R.id.like_Image);
            btn_delete = v.findViewById(R.id.btn_delete);
            img_post = v.findViewById(R.id.img_post);
            video_post = v.findViewById(R.id.video_post);
            btn_play_or_download = v.findViewById(R.id.btn_play_or_download);
            img_profile_pic = v.findViewById(R.id.img_profile_pic);

            // Six views share this one listener, and onClick tells them apart by view id.
            like_Image.setOnClickListener(this);
            txt_comments.setOnClickListener(this);
            commnet_Image.setOnClickListener(this);
            txt_like_count.setOnClickListener(this);
            btn_delete.setOnClickListener(this);
            img_post.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // With no listener set, or while a refresh leaves the row without a position, clicks
            // are ignored.
            if (postWallItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {

                // Each branch reads the position at tap time and passes that position, the post's
                // id and the post item, so the listener can act on the same list the adapter
                // shows.
                if (v.getId() == like_Image.getId()) {
                    postWallItemClick.onPostLikeClick(getAdapterPosition(), result.get(getAdapterPosition()).getId(), result.get(getAdapterPosition()));
                } else if (v.getId() == commnet_Image.getId()) {

                    postWallItemClick.onCommentClick(getAdapterPosition(), result.get(getAdapterPosition()).getId(), result.get(getAdapterPosition()));

                } else if (v.getId() == btn_delete.getId()) {
                    postWallItemClick.onDeleteClick(getAdapterPosition(), result.get(getAdapterPosition()).getId(), result.get(getAdapterPosition()));
                } else if (v.getId() == txt_comments.getId()) {
                    postWallItemClick.onAllCommentClick(getAdapterPosition(), result.get(getAdapterPosition()).getId(), result.get(getAdapterPosition()));
                } else if (v.getId() == txt_like_count.getId()) {
                    postWallItemClick.onAllLikeClick(getAdapterPosition(), result.get(getAdapterPosition()).getId(), result.get(getAdapterPosition()));
                } else if (v.getId() == img_post.getId()) {
                    postWallItemClick.onImageClick(getAdapterPosition(), result.get(getAdapterPosition()).getId(), result.get(getAdapterPosition()));
                }

            }
        }
    }

    /**
     * Row tap callbacks; each receives the adapter position, the post id and the post item.
     */
    public interface postWallItemClick {
        void onCommentClick(int position, String post_id, PostWallResponse.ResultBean item);

        void onPostLikeClick(int position, String post_id, PostWallResponse.ResultBean item);

        void onDeleteClick(int position, String post_id, PostWallResponse.ResultBean item);

        void onAllCommentClick(int position, String post_id, PostWallResponse.ResultBean item);

        void onAllLikeClick(int position, String post_id, PostWallResponse.ResultBean item);

        void onImageClick(int position, String post_id, PostWallResponse.ResultBean item);
    }
}
