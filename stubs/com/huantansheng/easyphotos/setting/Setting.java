// Stand-in for EasyPhotos: the album's global settings, set by EasyPhotos.createAlbum and its builder.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static ImageEngine imageEngine;
    public static String fileProviderAuthority;
}
