// Stand-in for Yumi's ClientEventAwareListener
package dev.yumi.mc.core.api.event.client

interface ClientEventAwareListener
