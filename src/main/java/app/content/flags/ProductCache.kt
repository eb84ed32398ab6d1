/*
 * Specializes ChannelHolder to carry Product values, adding no members.
 */
package app.content.flags

import app.billing.product.Product
import util.channel.ChannelHolder

class ProductCache : ChannelHolder<Product>()
