// Stand-in for MagicIndicator's pager title view type (IPagerTitleView), under the obfuscated name d that the first
// commit's commonnavigator/a/a.java names. Nothing calls a member of it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d {
}
