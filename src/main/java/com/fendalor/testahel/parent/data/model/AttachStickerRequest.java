/*
 * Request body carrying the StickerRequest entries to attach, kept as the given list.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class AttachStickerRequest {

    private List<StickerRequest> stickers;

    public AttachStickerRequest(List<StickerRequest> stickers) {
        this.stickers = stickers;
    }
}
