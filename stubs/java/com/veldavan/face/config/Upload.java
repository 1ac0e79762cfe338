// Stand-in for the face-verification SDK's upload settings (package com.veldavan.face, the SDK's own
// package renamed in this app), which no registry here serves: only the members this app uses.
// fastjson reads it through its public field.
package com.veldavan.face.config;

public class Upload {
    /** The camera capture settings, as the server sends them. */
    public String captureConfig;
}
