// Stand-in
package org.bukkit;

public interface Sound {
    Sound BLOCK_ANVIL_USE = new Sound() {};
}
