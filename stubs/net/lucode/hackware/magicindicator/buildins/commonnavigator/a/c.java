// Stand-in for MagicIndicator's pager indicator type (IPagerIndicator), under the obfuscated name c that the first
// commit's commonnavigator/a/a.java names. Nothing calls a member of it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface c {
}
