// Stand-in for Matisse's ImageEngine (not served by any registry): the stand-in picker is the
// system's, which draws its own thumbnails, so the engine handed in is kept by type only.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
