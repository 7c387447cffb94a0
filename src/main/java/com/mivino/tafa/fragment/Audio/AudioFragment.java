/*
 * Plays a list of audio tracks on a screen with a seek bar, play/pause, next and previous buttons,
 * and shows each track's name, author and cover. newInstance stores the title and list, and
 * onCreateView wires the views only when the list is set. No player exists until the first play
 * tap calls playMedia, which builds a new MediaPlayer per track, prepares it asynchronously and
 * starts it from the prepared callback. On first use, playMedia also starts MyThread, which posts
 * seek bar and time updates to the main thread. The click handlers, the refresh thread and
 * onDetach all share music_counter, mediaPlayer, prepared and thread.
 */
package com.mivino.tafa.fragment.Audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentAudioBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.GlideBinding;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.service.response.EducationListResponse;

import java.util.List;

public class AudioFragment extends BaseFragment
{
    private FragmentAudioBinding mBinding;
    private String title;
    /**
     * May be null; in that case onCreateView sets no views and no listeners.
     */
    private List<EducationListResponse.Audio> audioList;
    private MediaPlayer mediaPlayer;
    /** Set once the current player is prepared; until then it has no position or duration. */
    private boolean prepared = false;
    /** The one thread that refreshes the seek bar; null once the fragment has left. */
    private volatile MyThread thread;
    /**
     * Index of the current track in audioList, kept between 0 and size - 1 by the next and prev
     * handlers.
     */
    private int music_counter = 0;
    /**
     * Values go straight into fields rather than into the fragment's arguments.
     */
    public static AudioFragment newInstance(String title , List<EducationListResponse.Audio> audioList)
    {
        AudioFragment audioFragment = new AudioFragment();
        audioFragment.title = title;
        audioFragment.audioList = audioList;

        return audioFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater ,R.layout.fragment_audio ,container , false);
        if (audioList != null){
            setViews();
            setListeners();

        }
        return mBinding.getRoot();
    }
    /**
     * i must index audioList. A null name or author keeps the text already shown, and a cover is
     * loaded only when its string is non-empty.
     */
    private void setTitleandAuthor(int i){
        if (audioList != null) {
            if (audioList.get(i).getName() != null)
                mBinding.title.setText(audioList.get(i).getName());
            if (audioList.get(i).getAuthor() != null)
                mBinding.author.setText(audioList.get(i).getAuthor());
            if (audioList.get(i).getCover() != null && !audioList.get(i).getCover().isEmpty())
                GlideBinding.setImageResource(mBinding.cover , audioList.get(i).getCover());
        }
    }

    private void setViews() {
        // Starts on the play icon because no player exists yet.
        mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.play));
        if (title != null && !title.isEmpty())
            mBinding.toolBar.titleTV.setText(title);
        setTitleandAuthor(music_counter);
        // With exactly one track there is nothing to step to, so both arrows are hidden and made
        // unclickable.
        if (audioList != null && audioList.size() == 1) {
            mBinding.next.setVisibility(View.INVISIBLE);
            mBinding.prev.setVisibility(View.INVISIBLE);
            mBinding.next.setClickable(false);
            mBinding.prev.setClickable(false);
        }
    }

    private void setListeners() {
        mBinding.toolBar.backIV.setOnClickListener(v -> { NavigationHelper.popBackStack(); });
        mBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null)
                    mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        mBinding.playpause.setOnClickListener(v -> {

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {

                    mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.play));
                    mediaPlayer.pause();
                    setTitleandAuthor(music_counter);
                } else if (!mediaPlayer.isPlaying()) {

                    mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.pause));
                    setTitleandAuthor(music_counter);
                    mediaPlayer.start();
                }
            } else {
                    // On the first tap, this creates and prepares the player; the pause icon shows
                    // at once, though sound begins only after preparation.
                    playMedia(music_counter);
                    mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.pause));
                    setTitleandAuthor(music_counter);
                }

        });
        mBinding.next.setOnClickListener(v -> {
            // Does nothing on the last track. With 3 tracks, counter 0 becomes 1 and next stays at
            // full alpha; 1 becomes 2, the last index, so next is dimmed to 125 and made
            // unclickable.
            if (music_counter < audioList.size() - 1){
                music_counter++;
                if (music_counter == (audioList.size() - 1)) {
                    mBinding.next.getDrawable().setAlpha(125);
                    mBinding.next.setClickable(false);
                } else {
                    mBinding.next.getDrawable().setAlpha(255);
                    mBinding.next.setClickable(true);

                }
                // After an increment the counter is at least 1, so prev is re-enabled every time
                // this branch runs.
                if (music_counter != 0) {
                    mBinding.prev.getDrawable().setAlpha(255);
                    mBinding.prev.setClickable(true);
                }


                if (mediaPlayer != null) {
                    // Stops and releases the old player before playMedia replaces the reference
                    // with a new MediaPlayer for the new track.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                setTitleandAuthor(music_counter);
                mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.pause));


                playMedia(music_counter);
            }
        });
        mBinding.prev.setOnClickListener(v -> {
            if (music_counter > 0) {
                music_counter--;
                if (music_counter == 0) {
                    mBinding.prev.getDrawable().setAlpha(125);
                    mBinding.prev.setClickable(false);
                } else {
                    mBinding.prev.getDrawable().setAlpha(255);
                    mBinding.prev.setClickable(true);
                }
                // After a decrement the counter is at most size - 2, so next is re-enabled here.
                if (music_counter < (audioList.size() - 1)) {
                    mBinding.next.getDrawable().setAlpha(255);
                    mBinding.next.setClickable(true);
                }

                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                setTitleandAuthor(music_counter);
                mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.pause));


                playMedia(music_counter);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops playback, releases the player and ends the refresh thread when the fragment leaves
        // its activity.
        thread = null;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * pos must index audioList. Errors from setDataSource or prepareAsync are only logged, and the
     * new player stays assigned.
     */
    private void playMedia(int pos) {
        // An index outside audioList throws before any player is created.
        String audio_uri = audioList.get(pos).getUrl();
        // Clearing this first makes the refresh thread skip updates while the new player is still
        // preparing.
        prepared = false;
        mediaPlayer = new MediaPlayer();
        // A partial wake lock keeps the CPU running during playback when the screen is off.
        mediaPlayer.setWakeMode(getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audio_uri);
            // The track is prepared off the main thread; playback starts once it is ready.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                mediaPlayer.start();
                mBinding.seekbar.setProgress(0);
                // The max is set in milliseconds, so getCurrentPosition and seekTo use the same
                // unit as the bar.
                mBinding.seekbar.setMax(mediaPlayer.getDuration());
                mBinding.duration.setText(getTimeString(mediaPlayer.getDuration()));
            });
            mediaPlayer.prepareAsync();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first call starts the refresh thread that serves every track.
        if (thread == null) {
            thread = new MyThread();
            thread.start();
        }
    }

    // Refreshes the seek bar and the current time twice a second, until the fragment leaves
    public class MyThread extends
            Thread {
        @Override
        public void run() {

            // The loop ends once onDetach nulls thread or thread points at another instance.
            while (thread == this) {

                try {
                    // An interrupt is only logged, and the loop keeps running.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mediaPlayer != null) {
                    // post runs the view updates on the main thread, because views must not be
                    // touched from this one.
                    mBinding.seekbar.post(() -> {
                        // By now the player may be released, or a new one still preparing.
                        if (mediaPlayer == null || !prepared)
                            return;
                        mBinding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                        mBinding.currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                        // The formatted strings are compared, so the icon returns to play once
                        // position and duration fall in the same second.
                        if (getTimeString(mediaPlayer.getDuration()).equals(getTimeString(mediaPlayer.getCurrentPosition())))
                            mBinding.playpause.setImageDrawable(getResources().getDrawable(R.drawable.play));

                    });
                }
            }
        }
    }

    // Formats milliseconds as mm:ss, or hh:mm:ss from one hour on
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        // Example: 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2, and seconds 5,000 /
        // 1,000 = 5, which formats as 01:02:05.
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        // Below one hour the hours field is omitted, so 65,000 ms formats as 01:05.
        if (hours > 0)
            buf.append(String.format("%02d", hours)).append(":");
        buf
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }
}
