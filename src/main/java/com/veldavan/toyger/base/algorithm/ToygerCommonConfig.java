/*
 * Holds algorithm settings with their defaults. parseConfig rebuilds extraConfig as a JSON string
 * from the "upload" entry of the business config, from the client extension parameters held by
 * ConfigHolder, and from a fixed flag.
 */
package com.veldavan.toyger.base.algorithm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.config.Upload;
import com.veldavan.face.log.RecordService;

import java.util.Map;

import z1.ConfigHolder;

public class ToygerCommonConfig {

    public int logLevel = 0; // 本地日志级别

    public int productCode = 0;

    public long useXNN = 0L;

    public String extraConfig = "{}"; // 扩展

    /**
     * 由 "upload" 配置（captureConfig 与 blobConfig）和客户端扩展参数（wlclientcfg）生成 extraConfig JSON。
     *
     * @param bizConfig 业务配置，可为 null
     */
    public void parseConfig(Map<String, Object> bizConfig) {
        JSONObject extraJson = new JSONObject();
        try {
            // If bizConfig is null, has no "upload" key, or holds something that is not an Upload,
            // neither captureConfig nor blobConfig is written.
            if (null != bizConfig && bizConfig.containsKey("upload")) {
                Object uploadObj = bizConfig.get("upload");
                if (uploadObj instanceof Upload) {
                    if (((Upload) uploadObj).captureConfig != null) {
                        extraJson.put("captureConfig", ((Upload) uploadObj).captureConfig);
                    }
                    // blobConfig is the serialized Upload without its captureConfig, so the
                    // capture settings appear only under their own key.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(uploadObj);
                    jsonObject.remove("captureConfig");
                    extraJson.put("blobConfig", jsonObject);
                }
            }
            // An exception here or earlier is only recorded, and the keys already added stay in
            // the result.
            extraJson.put("wlclientcfg", ConfigHolder.getInstance().getConfig().clientExtParams);
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
        // Written outside the try, so it is present even after a failure. With a null bizConfig,
        // the result holds just wlclientcfg and canContinueDetectAction set to false.
        extraJson.put("canContinueDetectAction", false);
        this.extraConfig = extraJson.toJSONString();
    }
}
