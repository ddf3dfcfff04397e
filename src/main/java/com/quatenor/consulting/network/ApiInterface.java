package com.quatenor.consulting.network;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.callback.JsonCallback;
import com.quatenor.consulting.entity.UserInfo;
import com.quatenor.consulting.utils.PrefNormalUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApiInterface {


    /**
     * get请求，固定使用JsonCallback处理返回数据
     *
     * @param url      请求地址
     * @param tag      请求tag
     * @param params   参数
     * @param callback 结果回调
     * @param <T>      返回的实体类型
     */
    public static <T> void getRequets(String url, Object tag, Map<String, String> params,
                                      JsonCallback<T> callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        OkGo.<T>get(url)//
                .tag(tag)//
                .params(params)//
                .execute(callback);
    }

    /**
     * post请求 请求方式是以json格式请求，返回的数据是json格式，固定使用JsonCallback处理返回数据
     *
     * @param tag    请求tag
     * @param url    请求地址
     * @param params 参数
     * @param <T>    返回的实体类型
     */
    public static <T> void postRequest(Object tag, String url, Map<String, Object> params,
                                       JsonCallback<T> callback) {
        OkGo.<T>post(url)
                .tag(tag)
                .upJson(mapToJson(params))
                .execute(callback);

    }

    /**
     * post请求 以表单方式上传图片文件，固定使用JsonCallback处理返回数据
     *
     * @param url      请求地址
     * @param tag      请求tag
     * @param photoUrl 图片路径
     * @param callback 回调
     */
    public static <T> void postPhotoRequest(String url, Object tag, String photoUrl,
                                            boolean isNeedToast, JsonCallback<T> callback) {
        UserInfo userInfo = PrefNormalUtils.getInstance(MyApp.sAppContext).getJsonBean("user_info", UserInfo.class);
        OkGo.<T>post(url)//
                .tag(tag)//
                .params("photoFile", new File(photoUrl))//
                .execute(callback);
    }

    /**
     * post请求 以表单方式提交json参数和多个图片文件，固定使用JsonCallback处理返回数据
     *
     * @param url           请求地址
     * @param tag           请求tag
     * @param params        参数
     * @param photoPathList 图片路径
     * @param callback      回调
     */
    public static <T> void postRequestWithFile(String url, Object tag, Map<String, Object> params,
                                               ArrayList<String> photoPathList, boolean isNeedToast, JsonCallback<T> callback) {
        UserInfo userInfo = PrefNormalUtils.getInstance(MyApp.sAppContext).getJsonBean("user_info", UserInfo.class);

        PostRequest<T> post = OkGo.<T>post(url)//
                .tag(tag)//
                .params("jsonData", mapToJson(params));
        for (int i = 0; i < photoPathList.size(); i++) {
            post.params("photoFile" + (i + 1), new File(photoPathList.get(i)));
        }
        post.execute(callback);
    }

    public static String mapToJson(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return json;
    }
}
