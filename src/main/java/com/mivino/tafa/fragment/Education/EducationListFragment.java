/*
 * Lists the files of one category for the education or orientation module and opens the one the
 * user picks. onCreateView reads the category id, title and module type and starts the list
 * request. The callback hands a successful answer to setViews, which fills the RecyclerView and,
 * when there is exactly one item, also opens it at once. Each item is opened by its type: CONTENT
 * goes to the detail screen, LINK to a browser, PDF to a PDF viewer after a download if it is not
 * cached yet, and AUDIO to the audio screen. openType is set only in the one-item case and makes
 * this screen leave the back stack after a PDF is shown.
 */
package com.mivino.tafa.fragment.Education;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.EducationListAdapter;
import com.mivino.tafa.databinding.FragmentEducationListBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.EducationListResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.mivino.tafa.utilities.Progress;
import com.mivino.tafa.utilities.SaveFile;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EducationListFragment extends BaseFragment implements View.OnClickListener, EducationListAdapter.educationItemClick {

    private FragmentEducationListBinding binding;
    /**
     * Id is the category whose items are fetched; title goes on the toolbar.
     */
    private String title, Id;
    private String moduleType = "";
    private EducationListAdapter adapter;
    /**
     * True only when setViews opened the single item itself. After a PDF is then shown, this
     * screen is popped from the back stack.
     */
    private boolean openType = false;


    /**
     * The values are kept in the arguments, so a fragment the system recreates gets them back.
     */
    public static EducationListFragment newInstance(String id, String title, String moduleType) {
        EducationListFragment fragment = new EducationListFragment();
        Bundle args = new Bundle();
        args.putString("Id", id);
        args.putString("title", title);
        args.putString("moduleType", moduleType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Id = getArguments().getString("Id");
        title = getArguments().getString("title");
        // moduleType is also handed on to the detail screen, so that screen uses the same module.
        moduleType = getArguments().getString("moduleType");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_list, container, false);
        getEducationListData();
        return binding.getRoot();
    }

    private void getEducationListData() {
        // Both endpoints take the category Id and answer with EducationListResponse, so one
        // callback serves either.
        if (moduleType.equals("education"))
            TafaClient.Instance().EducationList(Id, map()).enqueue(educationListResponseCallback);
        else
            TafaClient.Instance().OrientationList(Id, map()).enqueue(educationListResponseCallback);

    }

    private Callback<EducationListResponse> educationListResponseCallback = new Callback<EducationListResponse>() {
        @Override
        public void onResponse(@NonNull Call<EducationListResponse> call, @NonNull Response<EducationListResponse> response) {
            if (response.isSuccessful()) {
                if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                    if (isAdded()) {
                        setViews(response.body());
                    }
                } else if (isAdded()) {
                    // Any other result code: the server's message in place of the spinner.
                    binding.educationPB.setVisibility(View.GONE);
                    showInfo(getResources().getString(R.string.warning), response.body().getResult_message().getMessage());
                }
            } else {
                // The progress bar is hidden here on an HTTP error. The success path hides it in
                // setViews.
                binding.educationPB.setVisibility(View.GONE);
                handleResultError(response.errorBody());
            }
        }

        @Override
        public void onFailure(@NonNull Call<EducationListResponse> call, @NonNull Throwable t) {
            // Unlike the HTTP error path, this path does not hide the progress bar.
            showConnectionLost();
        }
    };

    private void setViews(EducationListResponse response) {
        if (response == null)
            return;
        // With one result, the item is handled as if tapped; the list behind it shows that item
        // when the user comes back.
        if (response.getResult().size() == 1) {
            openType = true;
            // Calls the same handler an adapter tap would, with the fields of the first and only
            // item.
            onClick(response.getResult().get(0).getId(), response.getResult().get(0).getName(), response.getResult().get(0).getType(), response.getResult().get(0).getPdf(), response.getResult().get(0).getAudio());
        }
        // The list is still built below, in the one-item case too.
        binding.educationRV.setVisibility(View.VISIBLE);
        binding.educationPB.setVisibility(View.GONE);
        // An empty result shows a message instead of a list; the RecyclerView is made visible but
        // gets no adapter.
        if (response != null && response.getResult().size() > 0) {
            adapter = new EducationListAdapter(response, this, getContext());
            binding.educationRV.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.educationRV.setAdapter(adapter);

        } else {
            showInfo("Bu kategorinin alt\u0131nda dosya bulunamad\u0131.");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getInitResponse().getResult().getEventInfo().getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId()) {
            NavigationHelper.popBackStack();
        }
    }


    @Override
    public void onClick(String id, String name, String type, String pdf, List<EducationListResponse.Audio> audio) {
        if (type.equals("CONTENT")) {
            NavigationHelper.showEducationDetailFragment(id, name, moduleType);
        } else if (type.equals("LINK") && pdf != null && !pdf.equals("")) {
            // Open the link in the default browser
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
            // Finds which app handles a plain https URL by default. The link intent is then pinned
            // to that package, so the link opens in that browser. Without a default browser this
            // finds nothing or the system's chooser ("android"), and the device picks the app.
            ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            String defaultBrowserPackage = resolveInfo != null ? resolveInfo.activityInfo.packageName : "android";
            Intent defaultBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf));
            defaultBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!defaultBrowserPackage.equals("android"))
                defaultBrowserIntent.setPackage(defaultBrowserPackage);
            startActivity(defaultBrowserIntent);
        } else if (type.equals("PDF") && pdf != null && !pdf.equals("")) {
            // Cached files are named by the MD5 of the URL, plus .pdf, in the app's external files
            // directory. The same URL always maps to the same file, so a second tap skips the
            // download. download builds this path the same way to open the saved file.
            File newFile = new File(getActivity().getExternalFilesDir(null) + File.separator +
                    SaveFile.MD5(pdf) + ".pdf");
            if (newFile.exists()) {
                Intent target = new Intent(Intent.ACTION_VIEW);
                // The read grant lets the viewer app open the content URI that FileProvider gives.
                target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie under a path that provider exposes. Otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri pdfUri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.mivino.tafa.fileprovider",
                        newFile);

                target.setDataAndType(pdfUri, "application/pdf");
                getActivity().startActivity(target);
                // Pops this screen after the viewer is started, only in the one-item case.
                if (openType)
                    NavigationHelper.popBackStack();
            } else {
                // Not cached yet: download saves the file and opens it when done.
                download(pdf);
            }
        }else if(type.equals("AUDIO")){
            // The item's audio list is passed along with its name.
            NavigationHelper.showAudioFragment(name,audio);

        }
    }

    /**
     * Fetches url as a raw body, writes it to disk off the main thread, then opens it in a PDF
     * viewer. The waiting dialog is shown here and dismissed first thing in both callbacks, so it
     * does not stay up after the request ends.
     */
    public void download(String url) {
        Progress.waitingShowDialog(getContext());
        TafaClient.Instance().downloadFileWithDynamicUrlAsync(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Progress.dissmissDialog();
                if (response.isSuccessful()) {
                    // Writing the body is file I/O, so it runs in doInBackground. onPostExecute
                    // runs back on the main thread, where views and startActivity may be used.
                    AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... params) {
                            // The returned flag tells onPostExecute whether the write worked.
                            return SaveFile.writeResponseBodyToDisk(response.body(), getActivity(), url);
                        }

                        @Override
                        protected void onPostExecute(Boolean writtenToDisk) {
                            // A failed write leaves no file behind, and nothing to open.
                            if (!writtenToDisk) {
                                showInfo("\u0130ndirirken bir hata olu\u015ftu.L\u00fctfen Ba\u011flant\u0131 ayarlar\u0131n\u0131z\u0131 kontrol ediniz.");
                                return;
                            }
                            // Uses the same path rule as onClick: the MD5 of the URL plus .pdf.
                            File newFile = new File(getActivity().getExternalFilesDir(null) + File.separator +
                                    SaveFile.MD5(url) + ".pdf");
                            Uri pdfUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "com.mivino.tafa.fileprovider",
                                    newFile);

                            final Intent viewFileIntent = new Intent(Intent.ACTION_VIEW);
                            viewFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            viewFileIntent.setDataAndType(pdfUri, "application/pdf");
                            Log.d("BaseFragment", "file download was a success? " + writtenToDisk);

                            // In the one-item case the screen is popped before the viewer starts,
                            // the reverse of the order used in onClick.
                            if (openType)
                                NavigationHelper.popBackStack();
                            getActivity().startActivity(viewFileIntent);
                        }
                    };
                    asyncTask.execute();
                } else {
                    // An HTTP error on the download shows the same message as a failed write or a
                    // network failure.
                    showInfo("\u0130ndirirken bir hata olu\u015ftu.L\u00fctfen Ba\u011flant\u0131 ayarlar\u0131n\u0131z\u0131 kontrol ediniz.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Progress.dissmissDialog();
                showInfo("\u0130ndirirken bir hata olu\u015ftu.L\u00fctfen Ba\u011flant\u0131 ayarlar\u0131n\u0131z\u0131 kontrol ediniz.");

            }
        });
    }
}
