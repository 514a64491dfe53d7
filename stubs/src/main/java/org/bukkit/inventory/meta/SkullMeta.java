// Stand-in for the server's Bukkit API: the meta of a head, which keeps its GameProfile.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
