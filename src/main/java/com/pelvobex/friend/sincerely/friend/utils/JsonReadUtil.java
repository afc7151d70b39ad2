/*
 * Reads a JSON array from an app asset or a string and maps each element to an instance of the
 * given class with Gson. getJsonStr supplies the text for fromJsonFile; fromJsonArray skips the
 * asset step.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {
    /*
     * 解析json字符串
     * */
    public static String getJsonStr(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try {
            // Uses the platform default charset and appends lines without separators, so line
            // breaks are dropped; an IOException is printed and whatever was read so far is
            // returned, an empty string if the asset can't be opened.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * 使用Gson直接接文件
     */
    public static <T> List<T> fromJsonFile(Context context, String fileName, Class<T> obj) {
        String json = getJsonStr(context, fileName);
        List<T> lists = new ArrayList<>();
        JsonParser parser = new JsonParser();  //创建JSON解析器
        // No try here: text that isn't a JSON array makes getAsJsonArray throw to the caller.
        JsonArray array = parser.parse(json).getAsJsonArray(); //创建jsonArray数组，将 json字符串 转换为 jsonArray
        for (JsonElement user : array) { //遍历jsonArray数组
            T tBean = new Gson().fromJson(user, obj); //使用GSON，直接转成Bean对象
            lists.add(tBean);//加入队列
        }
        return lists;
    }

    /**
     * 对上面的使用，直接用array
     */
    public static <T> List<T> fromJsonArray(String array, Class<T> obj) {
        List<T> lists = new ArrayList<>();

        // Any parse or mapping failure is printed and the list built so far is returned; e.g. if
        // the third of five elements fails, the result holds two.
        try {
            JsonParser parser = new JsonParser();  //创建JSON解析器
            JsonArray jsonArray = parser.parse(array).getAsJsonArray(); //创建jsonArray数组，将 json字符串 转换为 jsonArray
            for (JsonElement user : jsonArray) { //遍历jsonArray数组
                T tBean = new Gson().fromJson(user, obj); //使用GSON，直接转成Bean对象
                lists.add(tBean);//加入队列
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

}
