/*
 * Field-less event; receiving an instance is the whole message.
 */
package com.galnovo.hyperlink.eventbus.event

class EditProfileEvent
