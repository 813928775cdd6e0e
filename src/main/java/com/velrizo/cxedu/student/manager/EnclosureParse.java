/*
 * Writes a media item's kind and duration into the tail of its uploaded file name, and turns such
 * names back into Media objects. A name has the form base + "_" + a kind digit + optional whole
 * seconds + "works". generateMediaPath picks the encoder from the media type, and
 * parseUrlAndGetMedia reverses it. Names without the marker are treated as pictures.
 */
package com.velrizo.cxedu.student.manager;

import android.text.TextUtils;

import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.UploadFile;

public class EnclosureParse {

    /**
     * String.split takes a regex, so the dot is escaped.
     */
    private static final String SPLIT = "\\.";

    private static final String INTERFIX = "_";

    private static final String SUFFIX = "works";

    /**
     * The kind digits in a name differ from Media types. Digit 1 marks audio (Media type 2) and
     * digit 2 marks video (Media type 1), and parsing maps them back.
     */
    private static final String PIC = "0";

    private static final String AUDIO = "1";

    private static final String VIDEO = "2";

    /**
     * 根据媒体生成资源名
     * @param media
     * @return 资源名
     */
    public static String generateMediaPath(Media media, UploadFile uploadFile){

        if (media == null){
            return "";
        }
        int mediaType = media.getMediaType();
        // A gif is uploaded as a picture; any other media type yields an empty string. For known
        // types, uploadFile must be non-null.
        String path = "";
        // 媒体类型：0 图片，1 视频，2 语音，3 动图
        switch (mediaType){
            case 0:
            case 3:
                path = generateEnclosurePictureName(uploadFile.getFileUrl());
                break;
            case 1:
                // Duration is in milliseconds and is cut to whole seconds. For example, 12500 ms
                // is stored as 12 and read back as 12000.
                path = generateEnclosureVideoName(uploadFile.getFileUrl(), media.duration / 1000);
                break;
            case 2:
                path = generateEnclosureAudioName(uploadFile.getFileUrl(), media.duration / 1000);
                break;

        }

        return path;
    }

    /**
     * 生成 图片
     * @param resName
     * @return
     */
    public static String generateEnclosurePictureName(String resName){

        return resName + INTERFIX + PIC + SUFFIX;
    }

    /**
     * 生成 语音
     * @param resName
     * @return
     */
    public static String generateEnclosureAudioName(String resName, long duration){
        // For example, base "dir/a.mp3" with 12 seconds gives "dir/a.mp3_112works".
        return resName + INTERFIX + AUDIO + duration + SUFFIX;
    }

    /**
     * 生成 视频
     * @param resName
     * @return
     */
    public static String generateEnclosureVideoName(String resName, long  duration){
        return resName + INTERFIX + VIDEO + duration + SUFFIX;
    }

    public Media getMedia(String resName){
        if (resName.endsWith(SUFFIX)){
            return parseUrlAndGetMedia(resName);
        }
        return new Media(0, "", null, resName, 0, 0, 0, 0, 0, "");

    }

    /**
     * 解析URL生成 appmedia
     */
    public static Media parseUrlAndGetMedia(String url){
        if (TextUtils.isEmpty(url)){
            return null;
        }
        // Only the last dot-separated part of the file name is checked for the marker. For
        // "dir/a.mp3_112works" that part is "mp3_112works", its second underscore part is
        // "112works", tmp is "112" and the resource name is "dir/a.mp3".
        String[] urlSplit = getFileNameWithSuffix(url).split(SPLIT);
        if (urlSplit.length < 1){
            return null;
        }
        String suffixUrl = urlSplit[urlSplit.length-1];
        // 处理含有 附件后缀的问题
        if (suffixUrl.contains(SUFFIX)){
            String[] types = suffixUrl.split(INTERFIX);
            if (types.length >= 2){
                String type = types[1];
                String tmp = type.replace(SUFFIX, "");
                String resName = url.replace("_" + type, "");
                // tmp is the kind digit followed by seconds. Any other leading character falls
                // through to return null.
                if (tmp.startsWith(PIC)) {
                    return new Media(0, "", null, resName, 0, 0, 0, 0, 0, "");
                } else if (tmp.startsWith(AUDIO)){
                    tmp = tmp.replaceFirst(AUDIO, "");
                    int duration = 0;
                    try{
                        if (!TextUtils.isEmpty(tmp)) {
                            // A missing or non-numeric duration leaves the value at 0.
                            duration = Integer.parseInt(tmp);
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                    }
                    return new Media(2, "", null, resName, 0, 0, 0, 0, duration * 1000, "");
                } else if (tmp.startsWith(VIDEO)){
                    tmp = tmp.replaceFirst(VIDEO, "");
                    int duration = 0;
                    try{
                        if (!TextUtils.isEmpty(tmp)) {
                            duration = Integer.parseInt(tmp);
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                    }
                    return new Media(1, "", null, resName, 0, 0, 0, 0, duration * 1000, "");
                }
            }else{
                // When there is no underscore in the last dot part, the whole url is kept as a
                // picture.
                return new Media(0, "", null, url, 0, 0, 0, 0, 0, "");
            }
        } else {
            return new Media(0, "", null, url, 0, 0, 0, 0, 0, "");
        }
        return null;
    }

    public static String getFileNameWithSuffix(String path) {
        // Returns the text after the last slash, so "dir/b.jpg" gives "b.jpg". String.split drops
        // trailing empty parts, so "/" on its own yields no parts and returns an empty string.
        String[] strs = path.split("/");
        if (strs.length < 1) {
            return "";
        }
        String fullName = strs[strs.length - 1];
        return fullName;
    }


}
