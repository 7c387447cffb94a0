/*
 * Builds and caches one Retrofit proxy for the backend interface, and turns error bodies into
 * ResultMessage objects. Instance reads the base URL from PreferencesHelper on each call and
 * rebuilds the proxy only when none exists yet or the URL differs from the one it was built with.
 * Callers should therefore get the service through Instance each time rather than keep a copy
 * across a URL change. One lenient Gson serves both the JSON converter and handleError, so
 * responses and error bodies are parsed by the same rules.
 */
package com.mivino.tafa.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.model.User;
import com.mivino.tafa.service.response.BadgeResponse;
import com.mivino.tafa.service.response.EducationCategoriesResponse;
import com.mivino.tafa.service.response.EducationListResponse;
import com.mivino.tafa.service.response.EducationsDetailResponse;
import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.service.response.LoginResponse;
import com.mivino.tafa.service.response.NotificationDetailResponse;
import com.mivino.tafa.service.response.NotificationsResponse;
import com.mivino.tafa.service.response.PdfResponse;
import com.mivino.tafa.service.response.PostWallAllLikeResponse;
import com.mivino.tafa.service.response.PostWallCommentResponse;
import com.mivino.tafa.service.response.PostWallDeleteCommentResponse;
import com.mivino.tafa.service.response.PostWallDeleteResponse;
import com.mivino.tafa.service.response.PostWallLikeResponse;
import com.mivino.tafa.service.response.PostWallResponse;
import com.mivino.tafa.service.response.PostWallSendCommentResponse;
import com.mivino.tafa.service.response.ProfileResponse;
import com.mivino.tafa.service.response.ResultMessage;
import com.mivino.tafa.service.response.RouteResponse;
import com.mivino.tafa.service.response.SecondHandDetailResponse;
import com.mivino.tafa.service.response.SecondHandResponse;
import com.mivino.tafa.service.response.SelfTestAllQuestionsResponse;
import com.mivino.tafa.service.response.SelfTestChapterResponse;
import com.mivino.tafa.service.response.SuccessfulResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Entry point to the backend. Every call is a POST to api/&lt;method name&gt; with its map or object
 * as the JSON body; an id argument goes as the last path segment.
 */
public class TafaClient {

    /**
     * Lenient strictness makes Gson accept loosely formed JSON, such as unquoted names or
     * single-quoted strings, where it would otherwise throw.
     */
    private static final Gson gson = new GsonBuilder().setStrictness(Strictness.LENIENT).create();
    /**
     * The cached proxy and the base URL it was built from are static and shared by every caller in
     * the process, and Instance sets them together.
     */
    private static TafaService service;
    /**
     * Null until the first build, so the null service and this null URL together force that first
     * build.
     */
    private static String serviceUrl;

    /**
     * Built on PreferencesHelper.getURL(); a changed URL builds the service again.
     */
    public static TafaService Instance() {
        // The URL is read fresh on each call, so a URL saved after the last build is used on the
        // next call. Retrofit requires the base URL to end in '/' because relative paths such as
        // api/Init are resolved against it.
        String url = PreferencesHelper.getURL();
        // Example: the proxy was built for host A and the preference then changes to host B.
        // equals fails, a new Retrofit is built for B, and later calls reuse it until the
        // preference changes again.
        if (service == null || !url.equals(serviceUrl)) {
            // Converter factories are tried in the order they were added. The scalars factory
            // claims only String and primitive types, so every bean type falls through to Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    // Scalars first, so Call<String> gets the body as plain text.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // Callbacks touch views, so they run on the main thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            // create returns a dynamic proxy that turns each annotated method into an HTTP
            // request; nothing is sent until the returned Call is executed or enqueued.
            service = retrofit.create(TafaService.class);
            // The URL is recorded only after the build has succeeded, so a builder that throws on
            // a bad URL leaves the old pair in place and the next call tries again.
            serviceUrl = url;
        }
        return service;
    }

    /**
     * Reads an error body into a ResultMessage. Returns null when the body is missing or does not
     * hold a result_message.
     */
    public static ResultMessage handleError(ResponseBody errorBody) {
        // A missing body gives the same null as an unreadable one, so callers need a single null
        // check.
        if (errorBody == null)
            return null;
        try {
            // charStream decodes the body with its content-type charset, or UTF-8 when none is
            // given, and streams it into Gson without building a whole string first. An empty body
            // parses to null.
            ResultMessage resultMessage = gson.fromJson(errorBody.charStream(), ResultMessage.class);
            // Example: the body {"other":1} gives a ResultMessage whose result_message is null, so
            // null is returned, and a non-null return always carries a message.
            return resultMessage != null && resultMessage.getResult_message() != null ? resultMessage : null;
        } catch (JsonParseException e) {
            // Bodies that are not a JSON object, such as a plain-text page, end up here; Gson's
            // syntax and IO exceptions both extend JsonParseException.
            return null;
        } finally {
            // The body is closed on every exit from the try, including parse failures, which
            // releases the connection; it cannot be read again after this.
            errorBody.close();
        }
    }

    /**
     * Each method maps to one endpoint. The declared Call type picks the converter: String goes
     * through scalars, ResponseBody stays unconverted, and any other type goes through Gson.
     */
    public interface TafaService {

        /**
         * Body maps are serialized as JSON objects, and an entry with a null value is left out,
         * because this Gson was not built with serializeNulls.
         */
        @POST("api/Init")
        Call<InitResponse> Init(@Body HashMap<String, String> map);

        /**
         * User is serialized field by field, so setters that were never called leave null fields
         * that are left out of the JSON.
         */
        @POST("api/Login")
        Call<LoginResponse> Login(@Body User user);

        @POST("api/BadgeCount")
        Call<BadgeResponse> BadgeCount(@Body HashMap<String, String> map);

        @POST("api/PdfResponse")
        Call<PdfResponse> PdfResponse(@Body HashMap<String, String> map);

        @POST("api/Pdf2Response")
        Call<PdfResponse> Pdf2Response(@Body HashMap<String, String> map);

        @Streaming
        @GET
        Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

        @POST("api/PostWall")
        Call<PostWallResponse> PostWall(@Body HashMap<String, String> map);

        @POST("api/LikePost")
        Call<PostWallLikeResponse> LikePost(@Body HashMap<String, String> map);

        @POST("api/DeletePost")
        Call<PostWallDeleteResponse> DeletePost(@Body HashMap<String, String> map);

        /**
         * Example: PostWallComment("42", map) posts to the base URL plus api/PostWallComment/42.
         * The id is encoded as a single path segment, so a '/' in it becomes %2F.
         */
        @POST("api/PostWallComment/{id}")
        Call<PostWallCommentResponse> PostWallComment(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/CommentPost")
        Call<PostWallSendCommentResponse> CommentPost(@Body HashMap<String, String> map);

        @POST("api/CommentDeletePost")
        Call<PostWallDeleteCommentResponse> CommentDeletePost(@Body HashMap<String, String> map);

        @POST("api/PostWallLike/{id}")
        Call<PostWallAllLikeResponse> PostWallLike(@Path("id") String id, @Body HashMap<String, String> map);

        /**
         * The raw response text comes back through the scalars converter instead of a bean.
         */
        @POST("api/SharePost")
        Call<String> SharePost(@Body HashMap<String, String> map);

        /**
         * The education wall endpoints match the general wall ones one for one and reuse the same
         * response types, so the same parsing code serves both walls.
         */
        @POST("api/PostWallEdu")
        Call<PostWallResponse> PostWallEdu(@Body HashMap<String, String> map);

        @POST("api/LikeEduPost")
        Call<PostWallLikeResponse> LikeEduPost(@Body HashMap<String, String> map);

        @POST("api/DeleteEduPost")
        Call<PostWallDeleteResponse> DeleteEduPost(@Body HashMap<String, String> map);

        @POST("api/PostWallEduComment/{id}")
        Call<PostWallCommentResponse> PostWallEduComment(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/CommentEduPost")
        Call<PostWallSendCommentResponse> CommentEduPost(@Body HashMap<String, String> map);

        @POST("api/CommentDeleteEduPost")
        Call<PostWallDeleteCommentResponse> CommentDeleteEduPost(@Body HashMap<String, String> map);

        @POST("api/PostWallEduLike/{id}")
        Call<PostWallAllLikeResponse> PostWallEduLike(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/ShareEduPost")
        Call<String> ShareEduPost(@Body HashMap<String, String> map);

        @POST("api/ProfileDetail/{id}")
        Call<ProfileResponse> ProfileDetail(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/ProfileUpdate/{id}")
        Call<SuccessfulResponse> ProfileUpdate(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/SecondHand")
        Call<SecondHandResponse> SecondHand(@Body HashMap<String, String> map);

        @POST("api/SecondHandDetail/{id}")
        Call<SecondHandDetailResponse> SecondHandDetail(@Path("id") String id, @Body HashMap<String, String> map);

        /**
         * "images" holds the listing's pictures as a list of base64 strings.
         */
        @POST("api/ShareSecondHand")
        Call<SuccessfulResponse> ShareSecondHand(@Body HashMap<String, Object> map);

        @POST("api/SecondHandDelete")
        Call<SuccessfulResponse> SecondHandDelete(@Body HashMap<String, String> map);

        @POST("api/Notifications")
        Call<NotificationsResponse> Notifications(@Body HashMap<String, String> map);

        @POST("api/NotificationDetail/{id}")
        Call<NotificationDetailResponse> NotificationDetail(@Path("id") String id, @Body HashMap<String, String> map);

        /**
         * The education and orientation endpoints share their category, list and detail response
         * types.
         */
        @POST("api/EducationCategories")
        Call<EducationCategoriesResponse> EducationCategories(@Body HashMap<String, String> map);

        @POST("api/OrientationCategories")
        Call<EducationCategoriesResponse> OrientationCategories(@Body HashMap<String, String> map);

        @POST("api/EducationList/{id}")
        Call<EducationListResponse> EducationList(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/OrientationList/{id}")
        Call<EducationListResponse> OrientationList(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/EducationDetail/{id}")
        Call<EducationsDetailResponse> EducationDetail(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/OrientationDetail/{id}")
        Call<EducationsDetailResponse> OrientationDetail(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/SelfTestChapter")
        Call<SelfTestChapterResponse> SelfTestChapter(@Body HashMap<String, String> map);

        @POST("api/SelfTestAllQuestions/{id}")
        Call<SelfTestAllQuestionsResponse> SelfTestAllQuestions(@Path("id") String id, @Body HashMap<String, String> map);

        @POST("api/AllRoutes")
        Call<RouteResponse> AllRoutes(@Body HashMap<String, String> map);

        /**
         * "event_types" is a list of strings; "image" and "video" are base64 strings when attached.
         */
        @POST("api/SecurityForm")
        Call<SuccessfulResponse> SecurityForm(@Body HashMap<String, Object> map);
    }
}
