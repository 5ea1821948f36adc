package common;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The source of a DanmakuView's danmakus: a subclass's parse() hands them over when the view is
 * prepared.
 */
public abstract class DanmakuParser extends BaseDanmakuParser {
}
