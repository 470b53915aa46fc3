// Stand-in for Matisse's GlideEngine (not served by any registry): the stand-in picker is the
// system's and loads no thumbnails itself, so this engine has nothing to load.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
